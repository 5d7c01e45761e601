/*
 * Sends homework for correction to a streaming chat endpoint and passes the streamed reply to a
 * Qwen3CorrectChunkParser, which turns it into calls on an OnCorrectAiResponseCallback. Callers
 * build messages with newImageMessage or newTextMessage and hand them to request. The system
 * prompt asks for replies shaped as <#correct#>verdict♞<#result#>answer♞, which matches the
 * companion's markers that the parser looks for.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.http.ApiConfig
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

class Qwen3CorrectAiModel : IAiModel<OnCorrectAiResponseCallback> {

    companion object {
        /**
         * Markers that open the verdict and answer sections; END_TAG closes either one. They must
         * match the format written in getSystemPrompt.
         */
        const val CORRECT_TAG = "<#correct#>"
        const val RESULT_TAG = "<#result#>"
        const val END_TAG = '♞'
    }

    override fun getApiKey() = ""

    override fun getUrl(): String = ApiConfig.getFullUrl("/restApi/chat2/send2")

    override fun getModelName() = "qwen3-vl-plus"

    override fun getSystemPrompt() = """
        你是一个专业的教师，请批改学生的问题，给出批改结果和正确答案
        要求：
        1. 严格以<#correct#>占位符1♞<#result#>占位符2♞格式输出
        2. 识别出学生填写的答案，并根据学生填写的答案判断批改结果（正确、错误、未作答，部分正确），如果学生填写的都对批改结果为正确，把“占位符1”替换成批改结果，批改结果结尾必须添加♞符号
        3. 把“占位符2”替换成题目的正确答案，不需要给出解题过程，只提供正确答案，参考答案结尾必须添加♞符号
        4. 禁止添加任何解释性内容
        
    """.trimIndent()

    override fun newImageMessage(questUrl: String, text: String): JSONObject {
        return JSONObject().apply {
            put("role", "user")
            put("content", JSONArray().apply {
                put(JSONObject().apply {
                    put("type", "image_url")
                    put("image_url", questUrl)
                })
                put(JSONObject().apply {
                    put("type", "text")
                    // An empty text becomes a default prompt asking for an analysis of the
                    // student's question.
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
                    put("type", "text")
                    put("text", text)
                })
            })
        }
    }

    override suspend fun request(messages: List<JSONObject>, callback: OnCorrectAiResponseCallback) {
        // The system prompt is built by newTextMessage, so it goes first in messages with role
        // user, ahead of the caller's messages in their given order.
        val systemMessage = newTextMessage(getSystemPrompt())
        //构建请求体
        val requestBody = JSONObject().apply {
            put("model", getModelName())
            put("stream", true)//流式
            put("enable_thinking", false)//不开启深度思考
            put("thinking_budget", 81920)//深度思考过程最大Token数量
            put("messages", JSONArray().apply {
                put(systemMessage)
                messages.forEach {
                    put(it)
                }
            })
        }

        // Each call gets a fresh parser, since a parser keeps its section state and gathered text
        // across all chunks of one reply.
        val parser = Qwen3CorrectChunkParser()
        // 设置各个回调处理器
        parser.onThinkingCall = { s, s1 -> callback.onThinking(s, s1) }//思考过程
        parser.onCorrectCall = { s, s1 -> callback.onCorrect(s, s1) }//分析阶段
        parser.onResultCall = { s, s1 -> callback.onResult(s, s1) }//结果阶段
        val request = Request.Builder()
            .url(getUrl())
            .header("Content-Type", "application/json")
            .post(RequestBody.create(MediaType.parse("application/json"), requestBody.toString()))
            .build()
        withContext(Dispatchers.IO) {
            // Any exception from execute becomes an IllegalAccessException with a fixed message.
            val response = try {
                OkHttpManager.getInstance().authOkHttpClient.newCall(request).execute()
            } catch (e: Exception) {
                throw IllegalAccessException("大模型请求出错")
            }
            // The response is closed before throwing so its connection is released.
            if (!response.isSuccessful) {
                response.close()
                throw IllegalAccessException("大模型请求错误")
            }
            // Each stream line goes to the parser. onComplete runs only after the stream ends
            // without an exception, and use closes the reader either way.
            response.body()!!.byteStream().bufferedReader(Charset.defaultCharset()).use {
                while (true) {
                    val line = it.readLine() ?: break
                    parser.parseChunk(line)
                }
                callback.onComplete()
            }
        }
    }


    /**
     * Section the parser is filling; NONE before the first tag and after each END_TAG.
     */
    enum class CorrectAiResponseEnum {
        NONE,
        CORRECT,
        RESULT,
    }
}
