/*
 * Parses streamed chat-completion lines and splits the reply text into an answer section and a
 * solution-steps section. parseThinking and parseContent pull the reasoning_content and content
 * fields out of a single data: line. The handler installed in init scans each content chunk
 * character by character. Its state, pending-tag buffer and two section builders live in that
 * closure for the parser's lifetime and are never reset, so they carry over from one chunk to the
 * next.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.util.ai.ChunkParser
import org.json.JSONObject

class DeepSearchChunkParser:ChunkParser() {

    /**
     * Receives the answer text accumulated so far and the raw chunk that triggered the call.
     */
    var onResultCall: ((String,String) -> Unit)? = null
    var onAnalyseCall: ((String,String) -> Unit)? = null

    init {
        // 根据标签切换当前输出的是答案还是解题步骤，遇到结束符号回到空状态
        var responseEnum = DeepSearchAiModel.SearchAiResponseEnum.NONE
        // Holds the characters seen since the last tag or end marker, so a tag split across two
        // chunks is still recognized.
        val matchBuilder = StringBuilder()
        val responseBuilder = StringBuilder()
        val analyseBuilder = StringBuilder()
        onContentCall = { item, chunk ->
            (0 until chunk.length).forEach { index ->
                val c = chunk[index]
                matchBuilder.append(c)
                // Example: for the chunk "<#result#>42♞", the state switches to RESULT at the
                // tenth character. The 4 and 2 then go to responseBuilder. At the end marker,
                // onResultCall gets "42" and the state returns to NONE, so the call after the loop
                // does not fire.
                if (c == DeepSearchAiModel.END_TAG){
                    if (responseEnum == DeepSearchAiModel.SearchAiResponseEnum.RESULT){
                        onResultCall?.invoke(responseBuilder.toString(),chunk)
                    }else if (responseEnum == DeepSearchAiModel.SearchAiResponseEnum.ANALYSE){
                        onAnalyseCall?.invoke(analyseBuilder.toString(),chunk)
                    }
                    responseEnum = DeepSearchAiModel.SearchAiResponseEnum.NONE
                    matchBuilder.clear()
                }else if (matchBuilder.endsWith(DeepSearchAiModel.RESULT_TAG)){
                    responseEnum = DeepSearchAiModel.SearchAiResponseEnum.RESULT
                    matchBuilder.clear()
                }else if (matchBuilder.endsWith(DeepSearchAiModel.ANALYSE_TAG)){
                    responseEnum = DeepSearchAiModel.SearchAiResponseEnum.ANALYSE
                    matchBuilder.clear()
                }else if (responseEnum == DeepSearchAiModel.SearchAiResponseEnum.RESULT){
                    responseBuilder.append(c)
                }else if (responseEnum == DeepSearchAiModel.SearchAiResponseEnum.ANALYSE){
                    analyseBuilder.append(c)
                }
            }
            // Fires when END_TAG closes a section, and once more if the chunk ends inside a tagged
            // section. It passes the whole accumulated text plus the raw chunk; the builders are
            // never cleared.
            if (responseEnum == DeepSearchAiModel.SearchAiResponseEnum.RESULT){
                onResultCall?.invoke(responseBuilder.toString(),chunk)
            }else if (responseEnum == DeepSearchAiModel.SearchAiResponseEnum.ANALYSE){
                onAnalyseCall?.invoke(analyseBuilder.toString(),chunk)
            }
        }
    }

    override fun parseThinking(chunk: String): String {
        if (chunk.isEmpty()) return ""
        if (!chunk.startsWith("data:")) return ""
         // Drops the five-character data: prefix. A line whose remainder is not a JSON object
         // yields an empty string.
         val json = chunk.substring(5)
            .trim()
        if (!MoshiUtils.isJsonObject(json)) return ""
            val jo = JSONObject(json)
            val choices = jo.optJSONArray("choices") ?: return ""
            // A missing or empty choices array, or a first choice without delta, gives an empty
            // string rather than an error.
            if (choices.length() == 0) return ""
            val temp = choices.optJSONObject(0) ?: return ""
            val delta = temp.optJSONObject("delta") ?: return ""
            return delta.optString("reasoning_content") ?: ""
    }

    override fun parseContent(chunk: String): String {
        if (chunk.isEmpty()) return ""
        if (!chunk.startsWith("data:")) return ""
            val json = chunk.substring(5)
                .trim()
            if (!MoshiUtils.isJsonObject(json)) return ""
            val jo = JSONObject(json)
            val choices = jo.optJSONArray("choices") ?: return ""
            if (choices.length() == 0) return ""
            val temp = choices.optJSONObject(0) ?: return ""
            val delta = temp.optJSONObject("delta") ?: return ""
            // Same extraction as parseThinking, but reads the answer field content instead of
            // reasoning_content.
            return delta.optString("content") ?: ""
    }
}
