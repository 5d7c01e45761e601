/*
 * Splits a streamed chat response into thinking text, a result section and an analyse section.
 * parseThinking and parseContent each pull one field from the first choice's delta of a data:
 * line. The onContentCall set in init then scans that content character by character. Its state
 * lives in local variables captured by the lambda, so it carries across all chunks for as long as
 * the parser exists.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.util.ai.ChunkParser
import com.dorrevex.homeworkmaster.util.ai.impl.Qwen3SearchAiModel.Qwen3AiResponseEnum
import org.json.JSONObject

class Qwen3SearchChunkParser(val deepThinking: Boolean = false) : ChunkParser() {
    var onResultCall: ((String, String) -> Unit)? = null
    var onAnalyseCall: ((String, String) -> Unit)? = null

    init {
        // resultSb holds the raw characters since the last marker, so endsWith can catch a tag
        // split across chunks. resultSbSub and analyseSbSub keep every character collected in
        // their state and are passed whole to the callbacks.
        var currentResponse = Qwen3AiResponseEnum.NONE
        val resultSb = StringBuilder()
        val resultSbSub = StringBuilder()
        val analyseSbSub = StringBuilder()
        onContentCall = { chunkText, chunk ->
            chunk.forEach {
                resultSb.append(it)
                when {
                    it == Qwen3SearchAiModel.END_TAG -> {
                        when (currentResponse) {
                            Qwen3AiResponseEnum.RESULT -> onResultCall?.invoke(resultSbSub.toString(), chunk)
                            Qwen3AiResponseEnum.ANALYSE -> onAnalyseCall?.invoke(analyseSbSub.toString(), chunk)
                            else -> {}
                        }
                        // Because the state returns to NONE after ♞, the characters of a following
                        // tag go into neither section.
                        currentResponse = Qwen3AiResponseEnum.NONE
                        resultSb.clear()
                    }

                    resultSb.endsWith(Qwen3SearchAiModel.RESULT_TAG) -> {
                        currentResponse = Qwen3AiResponseEnum.RESULT
                        resultSb.clear()
                    }

                    resultSb.endsWith(Qwen3SearchAiModel.ANALYSE_TAG) -> {
                        currentResponse = Qwen3AiResponseEnum.ANALYSE
                        resultSb.clear()
                    }

                    currentResponse == Qwen3AiResponseEnum.RESULT -> resultSbSub.append(it)
                    currentResponse == Qwen3AiResponseEnum.ANALYSE -> analyseSbSub.append(it)
                }
            }
            // A section closed by ♞ gets its call when the ♞ is met. Otherwise the state after the
            // whole chunk decides which callback fires, and in state NONE nothing is reported.
            if (currentResponse == Qwen3AiResponseEnum.RESULT) {
                onResultCall?.invoke(resultSbSub.toString(), chunk)
            } else if (currentResponse == Qwen3AiResponseEnum.ANALYSE) {
                onAnalyseCall?.invoke(analyseSbSub.toString(), chunk)
            }
        }
    }

    override fun parseThinking(chunk: String): String {
        if (!deepThinking) return ""
        if (chunk.isEmpty() || !chunk.startsWith("data:")) return ""
        // substring(5) drops the data: prefix. A line without that prefix, a payload that is not a
        // JSON object, or a missing choices, delta or field each give an empty string.
        val jsonStr = chunk.substring(5).trim()
        if (!MoshiUtils.isJsonObject(jsonStr)) return ""
        val response = JSONObject(jsonStr)
        val choicesArray = response.optJSONArray("choices")
        if (choicesArray == null || choicesArray.length() == 0) return ""
        val choice = choicesArray.optJSONObject(0) ?: return ""
        val delta = choice.optJSONObject("delta") ?: return ""
        return delta.optString("reasoning_content") ?: ""
    }

    override fun parseContent(chunk: String): String {
        if (chunk.isEmpty() || !chunk.startsWith("data:")) return ""
        val jsonStr = chunk.substring(5).trim()
        if (!MoshiUtils.isJsonObject(jsonStr)) return ""
        val response = JSONObject(jsonStr)
        val choicesArray = response.optJSONArray("choices")
        if (choicesArray == null || choicesArray.length() == 0) return ""
        val choice = choicesArray.optJSONObject(0) ?: return ""
        val delta = choice.optJSONObject("delta") ?: return ""
        return delta.optString("content") ?: ""
    }
}
