/*
 * Builds a streaming chat-completion request for an image-and-text question and turns the streamed
 * reply into answer and solution-step callbacks. newImageMessage and newTextMessage build user
 * messages that callers collect into a list. request puts the system prompt in front of that list,
 * posts it with stream enabled, and feeds every response line to a DeepSearchChunkParser wired to
 * the caller's OnSearchAiResponseCallback. The companion's tag and end-marker constants are shared
 * with that parser, and the system prompt asks the model for exactly that layout, so the two sides
 * must change together.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.http.OkHttpManager
import com.dorrevex.homeworkmaster.util.ai.IAiModel
import com.dorrevex.homeworkmaster.util.ai.OnSearchAiResponseCallback
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class DeepSearchAiModel : IAiModel<OnSearchAiResponseCallback> {

    override fun getApiKey(): String {
        return ""
    }

    override fun getUrl(): String {
        return "https://dashscope.aliyuncs.com/compatible-mode/v1/chat/completions"
    }

    override fun getModelName(): String {
        return "qvq-plus"
    }

    /**
     * The format rules here must match RESULT_TAG, ANALYSE_TAG and END_TAG, because the parser
     * only routes text that sits between a tag and the end marker.
     */
    override fun getSystemPrompt(): String {
        return "你是一个专业的教师，请根据试卷上的题目给学生解答，需要给出正确答案和解题步骤\n" +
                "要求：\n" +
                "1. 严格以<#result#>正确答案 <#analyse#>解题步骤 格式输出\n" +
                "2. 在“正确答案”部分填写具体的正确答案，内容结尾必须添加♞符号\n" +
                "3. 在“解题步骤”部分详细分析解题的步骤和思路，步骤思路结尾必须添加♞符号\n" +
                "4. <#result#> 和 <#analyse#>标签必须完整，不能缺失\n" +
                "5. 禁止生成多轮重复解释说明，逻辑说明不得超过一次。"
    }

    /**
     * Builds a content array with an image_url part followed by a text part. An empty text is
     * replaced with a default question, so the text part is never blank.
     */
    override fun newImageMessage(questUrl: String, text: String): JSONObject {
        val mes = JSONObject()
        mes.put("role","user")
        val content = JSONArray()
        val img = JSONObject()
        img.put("type","image_url")
        img.put("image_url", questUrl)
        content.put(img)
        val tx = JSONObject()
        tx.put("type","text")
        tx.put("text",
            text.ifEmpty { "请分析一下学生的问题" }
        )
        content.put(tx)
        mes.put("content",content)
        return mes
    }

    override fun newTextMessage(text: String): JSONObject {
        val mes = JSONObject()
        mes.put("role","user")
        val content = JSONArray()
        val tx = JSONObject()
        tx.put("type","text")
        tx.put("text",
            text
        )
        content.put(tx)
        mes.put("content",content)
        return mes
    }

    /**
     * The system prompt always comes first, ahead of the caller's messages in their given order.
     * The three section callbacks are forwarded to the parser before any line is read.
     */
    override suspend fun request(messages: List<JSONObject>, callback: OnSearchAiResponseCallback) {
        val body = JSONObject()
        val sysPrompt = JSONObject()
        sysPrompt.put("role","user")
        sysPrompt.put("content",getSystemPrompt())
        body.put("model", getModelName())
        body.put("stream", true)
        val messageArray = JSONArray()
        messageArray.put(sysPrompt)
        messages.forEach {
            messageArray.put(it)
        }
        body.put("messages",messageArray)
        val parser = DeepSearchChunkParser()
        parser.onThinkingCall = { item, chunk -> callback.onThinking(item,chunk) }
        parser.onResultCall = { item, chunk -> callback.onResult(item,chunk) }
        parser.onAnalyseCall = { item, chunk -> callback.onAnalyse(item,chunk) }
        val request = Request.Builder()
            .url(getUrl())
            .header("Content-Type", "application/json")
            .header("Authorization", "Bearer ${getApiKey()}")
            .post(
                RequestBody.create(
                    MediaType.parse("application/json"),
                    body.toString()
                )
            )
            .build()
        withContext(Dispatchers.IO){
            // Any exception from execute is rethrown as IllegalAccessException, which is the type
            // callers must catch.
            val response =  try { OkHttpManager.getInstance().simpleOkHttpClient2.newCall(request).execute() }
            catch (ex:Exception){
                throw IllegalAccessException("大模型请求出错")
            }
            if (!response.isSuccessful){
                // Closes the body of a failed response before throwing.
                response.body()?.close()
                throw IllegalAccessException("大模型请求错误")
            }
            // Lines are handled as they arrive, and every line, blank ones included, goes to
            // parseChunk. use closes the reader even if parsing throws.
            response.body()!!.byteStream().bufferedReader(Charset.defaultCharset()).use { reader ->
                reader.lineSequence().forEach { line ->
                    // 仅处理 data: 开头的 SSE 行，解析 JSON 并更新显示
                    parser.parseChunk(line)
                }
            }
            // Runs only after the stream ends normally, still on the IO dispatcher. It is skipped
            // whenever an exception is thrown above.
            callback.onComplete()
        }

    }

    enum class SearchAiResponseEnum{
        NONE,RESULT,ANALYSE
    }

    companion object{
        const val END_TAG = '♞'
        const val RESULT_TAG = "<#result#>"
        const val ANALYSE_TAG = "<#analyse#>"
    }
}
