/*
 * Requests a streamed, tagged answer to a question from a multimodal chat model and reports it
 * through an OnSearchAiResponseCallback. Callers build user messages with newImageMessage or
 * newTextMessage and pass them to request. request prepends the system prompt, posts the messages
 * with streaming enabled and feeds each response line to a QuickSearchChunkParser. That parser
 * splits the text using the constants below, so the prompt and the parser must stay in step.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.http.OkHttpManager
import com.dorrevex.homeworkmaster.util.ai.IAiModel
import com.dorrevex.homeworkmaster.util.ai.OnSearchAiResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset

class QuickSearchAiModel : IAiModel<OnSearchAiResponseCallback> {
    companion object {
        /**
         * Markers the prompt asks the model to emit; the parser matches them character by
         * character.
         */
        const val RESULT_TAG = "<#result#>"
        const val ANALYSE_TAG = "<#analyse#>"
        /**
         * A Char, since the parser compares each streamed character to it to close a section.
         */
        const val END_TAG = '♞'
    }

    override fun getApiKey(): String {
        return ""
    }

    override fun getUrl(): String {
        return "https://dashscope.aliyuncs.com/api/v1/services/aigc/multimodal-generation/generation"
    }

    override fun getModelName(): String {
        return "qwen-vl-plus"
    }

    override fun getSystemPrompt(): String {
        // Interpolates the three constants, so the requested format always matches what the parser
        // looks for.
        return """
            你是一个专业的教师，请根据试卷上的题目给学生解答，需要给出正确答案和解题步骤
            要求：
            1. 严格以${RESULT_TAG}正确答案 ${ANALYSE_TAG}解题步骤 格式输出
            2. 在“正确答案”部分填写具体的正确答案，内容结尾必须添加${END_TAG}符号
            3. 在“解题步骤”部分详细分析解题的步骤和思路，步骤思路结尾必须添加${END_TAG}符号
            4. ${RESULT_TAG} 和 ${ANALYSE_TAG}标签必须完整，不能缺失
            5. 禁止生成多轮重复解释说明，逻辑说明不得超过一次。
        """.trimIndent()
    }

    override fun newImageMessage(questUrl: String, text: String): JSONObject {
        // The image part comes first, then a text part; an empty text is replaced by a default
        // prompt.
        return JSONObject().apply {
            put("role", "user")
            put("content", JSONArray().apply {
                put(JSONObject().apply {
                    put("image", questUrl)
                })
                put(JSONObject().apply {
                    put("text", text.ifEmpty { "请分析一下学生的问题" })
                })
            })
        }
    }

    override fun newTextMessage(text: String): JSONObject {
        return JSONObject().apply {
            put("role", "user")
            put("content", JSONArray().apply {
                put(JSONObject().apply {
                    put("text", text)
                })
            })
        }
    }

    override suspend fun request(messages: List<JSONObject>, callback: OnSearchAiResponseCallback) {
        // The system message goes first, then the caller's messages in their given order.
        val roleMsg = JSONObject()
            .put("role", "system")
            .put("content", getSystemPrompt())

        val body = JSONObject().apply {
            put("model", getModelName())
            put("input", JSONObject().apply {
                put("messages", JSONArray().apply {
                    put(roleMsg)
                    for (message in messages) {
                        put(message)
                    }
                })
            })
        }
        // A new parser per call, since its section state and buffers last as long as the parser
        // does.
        val chunkParser = QuickSearchChunkParser()
        chunkParser.onThinkingCall = { buffer, chunk ->
            callback.onThinking(buffer, chunk)
        }
        chunkParser.onResultCall = { buffer, chunk ->
            callback.onResult(buffer, chunk)
        }
        chunkParser.onAnalyseCall = { buffer, chunk ->
            callback.onAnalyse(buffer, chunk)
        }

        // The SSE header makes the service stream its reply, which is why the body is read line by
        // line below.
        val request: Request = Request.Builder()
            .url(getUrl())
            .header("Content-Type", "application/json")
            .header("Authorization", "Bearer ${getApiKey()}")
            .header("X-DashScope-SSE", "enable")
            .post(
                RequestBody.create(MediaType.parse("application/json"), body.toString())
            ).build()
        // The blocking execute and the read loop run on the IO dispatcher, so the calling
        // coroutine's dispatcher is not blocked.
        withContext(Dispatchers.IO) {
            // Any send failure becomes one generic exception without the original cause.
            val response = try {
                OkHttpManager.getInstance().getSimpleOkHttpClient2().newCall(request).execute()
            } catch (e: Exception) {
                throw IllegalAccessException("大模型请求出错")
            }
            if (!response.isSuccessful) {
                response.close()
                throw IllegalAccessException("大模型请求错误")
            }
            val stream = response.body()!!.byteStream()
            // Server-sent events: each line is handed to the parser as it arrives
            stream.bufferedReader(Charset.defaultCharset()).use {
                while (true) {
                    val txt = it.readLine() ?: break
                    chunkParser.parseChunkNoIncremental(txt)
                }
            }
            // Reached only when the stream ends normally; an exception while sending or reading
            // skips it.
            callback.onComplete()
        }
    }

    /**
     * NONE lies between sections, where text is discarded; RESULT or ANALYSE holds inside the
     * matching tag.
     */
    enum class SearchAiResponseEnum {
        NONE, RESULT, ANALYSE
    }

}
