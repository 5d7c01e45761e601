/*
 * Turns a streamed chat reply into verdict and answer updates. parseContent pulls the content
 * delta out of each data: line, and the handler set in init scans that text character by character
 * for the tags and END_TAG. Its state lives in locals captured by the handler, so it lasts for the
 * parser's life and a tag split across chunks is still found.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.util.ai.ChunkParser
import com.dorrevex.homeworkmaster.util.ai.impl.Qwen3CorrectAiModel.Companion.CORRECT_TAG
import com.dorrevex.homeworkmaster.util.ai.impl.Qwen3CorrectAiModel.Companion.END_TAG
import com.dorrevex.homeworkmaster.util.ai.impl.Qwen3CorrectAiModel.Companion.RESULT_TAG
import com.dorrevex.homeworkmaster.util.ai.impl.Qwen3CorrectAiModel.CorrectAiResponseEnum
import org.json.JSONObject

class Qwen3CorrectChunkParser : ChunkParser() {

    init {
        // 当前所处阶段
        var responseEnum = CorrectAiResponseEnum.NONE
        //临时
        val tmpBuilder = StringBuilder()
        val resultBuilder = StringBuilder()
        val analyseBuilder = StringBuilder()
        // 正文内容处理
        onContentCall = { content, chunk ->
            // 遍历字符处理
            chunk.forEach { c ->
                tmpBuilder.append(c)
                if (c == END_TAG) {
                    when (responseEnum) {
                        CorrectAiResponseEnum.RESULT -> onResultCall?.invoke(resultBuilder.toString(), chunk)
                        CorrectAiResponseEnum.CORRECT -> onCorrectCall?.invoke(analyseBuilder.toString(), chunk)
                        else -> {}
                    }
                    responseEnum = CorrectAiResponseEnum.NONE
                    tmpBuilder.clear()
                    // END_TAG is never added to a section; this skips to the next character.
                    return@forEach
                }
                // tmpBuilder holds every character since the last tag or END_TAG, so this suffix
                // check catches a tag however the stream splits it.
                if (tmpBuilder.endsWith(RESULT_TAG)) {
                    responseEnum = CorrectAiResponseEnum.RESULT
                    tmpBuilder.clear()
                } else if (tmpBuilder.endsWith(CORRECT_TAG)) {
                    responseEnum = CorrectAiResponseEnum.CORRECT
                    tmpBuilder.clear()
                } else {
                    when (responseEnum) {
                        CorrectAiResponseEnum.RESULT -> resultBuilder.append(c)
                        CorrectAiResponseEnum.CORRECT -> analyseBuilder.append(c)
                        else -> {}
                    }
                }
            }
            // Callbacks get all text gathered so far plus the raw chunk. A section closed by
            // END_TAG gets its call when the END_TAG is met.
            when (responseEnum) {
                CorrectAiResponseEnum.RESULT -> onResultCall?.invoke(resultBuilder.toString(), chunk)
                CorrectAiResponseEnum.CORRECT -> onCorrectCall?.invoke(analyseBuilder.toString(), chunk)
                else -> {}
            }
        }
    }

    /**
     * Set by request after construction. The handler reads them when it runs, and a null one drops
     * that section's updates.
     */
    var onResultCall: ((String, String) -> Unit)? = null
    var onCorrectCall: ((String, String) -> Unit)? = null

    //QWEN只需要处理content
    override fun parseThinking(chunk: String): String {
        return ""
    }

    override fun parseContent(chunk: String): String {
        if (chunk.isEmpty()) return ""
        // substring(5) drops the data: prefix. A payload that is not a JSON object, such as
        // [DONE], yields an empty string.
        if (!chunk.startsWith("data:")) return ""
        val jsonStr = chunk.substring(5).trim()
        if (!MoshiUtils.isJsonObject(jsonStr)) return ""
        val jsonObject = JSONObject(jsonStr)
        val choices = jsonObject.optJSONArray("choices")
        if (choices == null || choices.length() == 0) return ""
        val choice = choices.optJSONObject(0) ?: return ""
        val delta = choice.optJSONObject("delta") ?: return ""
        return delta.optString("content") ?: ""
    }
}
