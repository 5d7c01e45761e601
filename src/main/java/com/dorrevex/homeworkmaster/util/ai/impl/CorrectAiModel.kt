/*
 * Sends a grading request for a student's work to a streaming multimodal chat endpoint and turns
 * the reply into grading events. request puts a system prompt before the given user messages,
 * posts them with server-sent events enabled, and feeds every response line to a fresh
 * CorrectChunkParser. That parser uses the tags defined here to split the answer into a correction
 * section and a reference-answer section. These go to onCorrect and onResult, and onComplete
 * follows once the stream ends. The prompt and the parser share the tag constants, so editing a
 * constant changes both together.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.http.OkHttpManager
import com.dorrevex.homeworkmaster.util.ai.IAiModel
import com.dorrevex.homeworkmaster.util.ai.OnCorrectAiResponseCallback
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * 批改AI模型
 */
class CorrectAiModel : IAiModel<OnCorrectAiResponseCallback> {
    //阿里百炼
    private val apiKey = ""
    private val url = "https://dashscope.aliyuncs.com/api/v1/services/aigc/multimodal-generation/generation"

    /**
     * Interpolates the same tags and end mark that CorrectChunkParser scans for; each section must
     * open with its tag and close with END_TAG, or the parser reports nothing for it.
     */
    private val systemPrompt = "你是一个专业的教师，请批改学生的问题，给出批改结果和正确答案\n" +
            "要求：\n" +
            "1. 严格以${CORRECT_TAG}批改结果${END_TAG} ${RESULT_TAG}参考答案${END_TAG} 格式输出\n" +
            "2. 在“批改结果”部分填写批改的结果（正确、错误、未作答、部分正确、部分错误），未作答请填写“未作答”，批改结果结尾必须添加${END_TAG}符号\n" +
            "3. 在“参考答案”部分填写题目的正确答案，不需要给出解题过程，只提供正确答案，参考答案结尾必须添加${END_TAG}符号\n" +
            "4. ${CORRECT_TAG} 和 ${RESULT_TAG}标签必须完整，不能缺失\n" +
            "5. 禁止添加任何解释性内容"

    private val modelName = "qwen-vl-max"

    /**
     * Which tagged section the parser is reading: none, the correction verdict, or the reference
     * answer.
     */
    enum class CorrectAiResponseEnum {
        NONE,
        CORRECT,
        RESULT
    }

    /**
     * END_TAG is a single Char because the parser compares the reply one character at a time.
     */
    companion object {
        const val CORRECT_TAG = "<#correct#>"
        const val RESULT_TAG = "<#result#>"
        // 段落结束标记
        const val END_TAG = '♞'
    }

    override fun getUrl(): String = url


    override fun getApiKey(): String = apiKey


    override fun getModelName(): String = modelName


    override fun getSystemPrompt(): String = systemPrompt


    /**
     * Puts the image first and the text second in the content list; empty text becomes a default
     * grading instruction.
     */
    override fun newImageMessage(questUrl: String, text: String): JSONObject {
        val messageJsonObj = JSONObject()
        messageJsonObj.put("role", "user")

        val messageContentJsonArray = JSONArray()

        val messageImageContentJson = JSONObject()
        messageImageContentJson.put("image", questUrl)
        messageContentJsonArray.put(messageImageContentJson)

        val messageTextContentJson = JSONObject()
        messageTextContentJson.put("text", text.ifEmpty { "请批改学生的问题" })
        messageContentJsonArray.put(messageTextContentJson)

        messageJsonObj.put("content", messageContentJsonArray)

        return messageJsonObj
    }

    override fun newTextMessage(text: String): JSONObject {
        val messageJsonObj = JSONObject()
        messageJsonObj.put("role", "user")

        val messageContentJsonArray = JSONArray()

        val messageTextContentJson = JSONObject()
        messageTextContentJson.put("text", text)
        messageContentJsonArray.put(messageTextContentJson)

        messageJsonObj.put("content", messageContentJsonArray)
        return messageJsonObj
    }

    override suspend fun request(
        messages: List<JSONObject>,
        callback: OnCorrectAiResponseCallback
    ) {
        // The system message carries plain string content, unlike the content lists built above.
        val systemMessage = JSONObject().apply {
            put("role", "system")
            put("content", systemPrompt)
        }

        // Body shape is model plus input.messages, with the system prompt first.
        val requestBodyJsonObj = JSONObject()
        requestBodyJsonObj.put("model", modelName)

        val inputJsonObj = JSONObject()
        val messageJsonArray = JSONArray()
        messageJsonArray.put(systemMessage)
        messages.forEach {
            messageJsonArray.put(it)
        }
        inputJsonObj.put("messages", messageJsonArray)
        requestBodyJsonObj.put("input", inputJsonObj)

        // A new parser per call, since its builders keep text for the life of the object.
        val chunkParser = CorrectChunkParser()
        chunkParser.onThinkingCall = { thinking, chunk ->
            callback.onThinking(thinking, chunk)
        }
        chunkParser.onCorrectCall = { result, chunk ->
            callback.onCorrect(result, chunk)
        }
        chunkParser.onResultCall = { result, chunk ->
            callback.onResult(result, chunk)
        }

        // The SSE header asks for server-sent events, so the reply arrives as the data: lines read
        // below.
        val request = Request.Builder()
            .url(url)
            .header("Content-Type", "application/json")
            .header("Authorization", "Bearer $apiKey")
            .header("X-DashScope-SSE", "enable")
            .post(RequestBody.create(MediaType.parse("application/json"), requestBodyJsonObj.toString()))
            .build()

        // The blocking call runs on Dispatchers.IO, so every callback, onComplete included, is
        // invoked on that IO thread rather than the caller's.
        withContext(Dispatchers.IO) {
            // A failure to execute is rethrown as IllegalAccessException with a fixed message.
            val response = try {
                OkHttpManager.getInstance().getSimpleOkHttpClient2().newCall(request).execute()
            } catch (e: Exception) {
                throw IllegalAccessException("大模型请求出错")
            }

            // A non-2xx status closes the response before throwing, which releases the connection.
            if (!response.isSuccessful) {
                response.close()
                throw IllegalAccessException("大模型请求错误")
            }

            // use closes the reader when the stream ends or when a callback throws.
            response.body()!!.byteStream().bufferedReader(Charset.defaultCharset()).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // Each line goes to the parser whole; non-data lines and events that add no
                    // text yield nothing.
                    chunkParser.parseChunkNoIncremental(line!!)
                }
                callback.onComplete()
            }
        }
    }
}
