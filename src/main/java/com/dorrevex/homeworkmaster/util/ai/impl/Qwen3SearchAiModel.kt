/*
 * Sends a homework question to a streaming chat endpoint and reports the streamed answer through
 * OnSearchAiResponseCallback. request puts the system prompt first, adds the caller's messages,
 * and posts the JSON body on the IO dispatcher. Each line of the response stream goes to a
 * Qwen3SearchChunkParser, whose hooks forward thinking, result and analyse text to the callback.
 * The companion markers are the ones the system prompt tells the model to emit.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.http.ApiConfig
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

/**
 * 查询 AI 模型
 * @param [deepThinking] 是否深度思考
 */
class Qwen3SearchAiModel(val deepThinking: Boolean = false) :
    IAiModel<OnSearchAiResponseCallback> {
    override fun getApiKey(): String = ""

    override fun getUrl(): String =
        ApiConfig.getFullUrl("/restApi/chat2/send2")

    override fun getModelName(): String = "qwen3-vl-plus"
    /**
     * The output format demanded here must match RESULT_TAG, ANALYSE_TAG and END_TAG, because the
     * parser finds sections only by these exact markers.
     */
    override fun getSystemPrompt(): String = """
你是一个专业的教师，请根据试卷上的题目给学生解答，需要给出正确答案和解题步骤
要求：
1. 严格以<#result#>正确答案 <#analyse#>解题步骤 格式输出
2. 在“正确答案”部分填写具体的正确答案，内容结尾必须添加♞符号
3. 在“解题步骤”部分详细分析解题的步骤和思路，步骤思路结尾必须添加♞符号
4. <#result#> 和 <#analyse#>标签必须完整，不能缺失
5. 禁止生成多轮重复解释说明，逻辑说明不得超过一次。
        """.trimIndent()

    override fun newTextMessage(text: String): JSONObject {
        return JSONObject().apply {
            put("role", "user")
            val contentArray = JSONArray()
            // 添加文本内容
            contentArray.put(JSONObject().apply {
                put("type", "text")
                put("text", text)
            })
            put("content", contentArray)
        }
    }

    /**
     * The image part comes before the question text, and an empty question is replaced by a
     * default prompt asking to analyse the student's problem.
     */
    override fun newImageMessage(questUrl: String, text: String): JSONObject {
        return JSONObject().apply {
            put("role", "user")
            val contentArray = JSONArray()
            // 添加图片
            contentArray.put(JSONObject().apply {
                put("type", "image_url")
                put("image_url", questUrl)
            })
            // 添加文本内容（提问）
            contentArray.put(JSONObject().apply {
                put("type", "text")
                put("text", text.ifEmpty { "请分析一下学生的问题" })
            })
            put("content", contentArray)
        }
    }

    /**
     * 发起 AI 请求
     * @param [messages] 消息列表（历史+本次对话）
     * @param [callback] 回调
     */
    override suspend fun request(
        messages: List<JSONObject>,
        callback: OnSearchAiResponseCallback
    ) {
        // 构建系统消息
        val systemMessage = newTextMessage(getSystemPrompt())

        // The system prompt is built with newTextMessage, so it is sent first with role user,
        // ahead of the passed messages. stream is true because the body is read line by line
        // below, and thinking_budget is 80 * 1024 = 81920.
        val jsonParams = JSONObject().apply {
            put("model", getModelName())
            put("stream", true)
            put("enable_thinking", deepThinking)
            put("thinking_budget", 80 * 1024) // 最大思考限制
            // 组合消息列表
            val messagesArray = JSONArray().apply {
                // 系统消息
                put(systemMessage)
                // 传入的消息列表
                messages.forEach { put(it) }
            }
            put("messages", messagesArray)
        }

        // 构建解析器
        val qwen3SearchChunkParser = Qwen3SearchChunkParser(deepThinking).apply {
            onThinkingCall = { totalText, chunk ->
                callback.onThinking(totalText, chunk)
            }
            onResultCall = { totalText, chunk ->
                callback.onResult(totalText, chunk)
            }
            onAnalyseCall = { totalText, chunk ->
                callback.onAnalyse(totalText, chunk)
            }
        }

        val request = Request.Builder()
            .url(getUrl())
            .header("Content-Type", "application/json")
            .post(
                RequestBody.create(MediaType.parse("application/json"), jsonParams.toString())
            ).build()

        // The blocking execute call and the stream read run on the IO dispatcher. Any failure to
        // get a response is rethrown as IllegalAccessException with a fixed message.
        withContext(Dispatchers.IO) {
            // 请求结果
            val response = try {
                OkHttpManager.getInstance().getAuthOkHttpClient().newCall(request).execute()
            } catch (e: Exception) {
                throw IllegalAccessException("大模型请求出错")
            }

            // 大模型请求错误
            if (!response.isSuccessful) {
                // The unsuccessful response is closed before throwing because its body is never
                // read on this path.
                response.close()
                throw IllegalAccessException("大模型请求错误")
            }

            // 成功后开始读取流
            response.body()!!.byteStream().bufferedReader(Charset.defaultCharset()).use {
                var line: String?

                // 读取大模型结果逐行解析
                while (it.readLine().also { line = it } != null) {
                    // Every line, blank ones included, goes to the parser, and use closes the
                    // reader whether the loop ends normally or a parse throws.
                    qwen3SearchChunkParser.parseChunk(line!!)
                }
            }

            // onComplete runs only after the whole stream has been read without an exception.
            callback.onComplete()
        }
    }

    /**
     * These are the parser's states: outside any section, inside the answer, or inside the steps.
     */
    enum class Qwen3AiResponseEnum {
        NONE,
        RESULT,
        ANALYSE
    }

    companion object {
        const val ANALYSE_TAG = "<#analyse#>"
        const val END_TAG = '♞'
        const val RESULT_TAG = "<#result#>"
    }

}
