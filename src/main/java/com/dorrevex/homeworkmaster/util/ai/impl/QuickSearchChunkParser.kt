/*
 * Turns the streamed response lines into answer and solution text. parseContent extracts the text
 * fragment of each data line. The content handler set in init walks that text one character at a
 * time, tracks which tagged section it is in and passes the accumulated section to onResultCall or
 * onAnalyseCall. Its state persists across chunks, so one parser serves one request.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.util.ai.ChunkParser
import org.json.JSONObject

class QuickSearchChunkParser : ChunkParser() {

    /**
     * Optional: while it is null, answer updates are dropped.
     */
    var onResultCall: ((buffer: String, chunk: String) -> Unit)? = null

    var onAnalyseCall: ((buffer: String, chunk: String) -> Unit)? = null

    /**
     * No reasoning text is extracted, so the thinking channel always receives an empty string.
     */
    override fun parseThinking(chunk: String): String {
        return ""
    }

    /**
     * Returns an empty string for blank lines, lines without the data: prefix, non-object payloads
     * and any missing field.
     */
    override fun parseContent(chunk: String): String {
        if (chunk.isEmpty()) {
            return ""
        }
        if (chunk.startsWith("data:")) {
            val txt = chunk.substring(5)
            val info = txt.trim()
            if (!MoshiUtils.isJsonObject(info)) {
                return ""
            }
            val parsed = JSONObject(info)
            // Follows the path output.choices[0].message.content[0].text, and each return inside
            // run exits parseContent itself. Example: data:
            // {"output":{"choices":[{"message":{"content":[{"text":"Hi"}]}}]}} yields Hi.
            return parsed.optJSONObject("output")?.optJSONArray("choices")?.run {
                if (length() == 0) {
                    return ""
                }
                optJSONObject(0)?.optJSONObject("message")?.optJSONArray("content")
            }?.run {
                if (length() == 0) {
                    return ""
                }
                optJSONObject(0)
            }?.optString("text") ?: ""
        }
        return ""
    }

    init {
        var state = QuickSearchAiModel.SearchAiResponseEnum.NONE
        val resultBuilder = StringBuilder()
        val analyseBuilder = StringBuilder()
        // tmpBuilder holds the characters since the last tag or END_TAG, so a tag split across
        // chunks is still recognised when its last character arrives.
        val tmpBuilder = StringBuilder()
        // Splits the streamed text into result and analysis sections by their tags;
        // END_TAG closes the current section
        onContentCall = { buffer, chunk ->
            for (i in 0 until chunk.length) {
                val char = chunk[i]
                tmpBuilder.append(char)
                // END_TAG is checked before the tags. Example from NONE with chunk <#result#>42♞:
                // the tag sets RESULT, 4 and 2 go to resultBuilder, then ♞ reports 42 and resets
                // to NONE, so no trailing call follows.
                if (char == QuickSearchAiModel.END_TAG) {
                    if (state == QuickSearchAiModel.SearchAiResponseEnum.RESULT) {
                        onResultCall?.invoke(resultBuilder.toString(), chunk)
                    } else if (state == QuickSearchAiModel.SearchAiResponseEnum.ANALYSE) {
                        onAnalyseCall?.invoke(analyseBuilder.toString(), chunk)
                    }
                    state = QuickSearchAiModel.SearchAiResponseEnum.NONE
                    tmpBuilder.clear()
                    continue
                }
                if (tmpBuilder.endsWith(QuickSearchAiModel.RESULT_TAG)) {
                    state = QuickSearchAiModel.SearchAiResponseEnum.RESULT
                    tmpBuilder.clear()
                    continue
                }
                if (tmpBuilder.endsWith(QuickSearchAiModel.ANALYSE_TAG)) {
                    state = QuickSearchAiModel.SearchAiResponseEnum.ANALYSE
                    tmpBuilder.clear()
                    continue
                }
                if (state == QuickSearchAiModel.SearchAiResponseEnum.RESULT) {
                    resultBuilder.append(char)
                    continue
                }
                if (state == QuickSearchAiModel.SearchAiResponseEnum.ANALYSE) {
                    analyseBuilder.append(char)
                    continue
                }
            }
            // Fires with the whole section so far and the raw chunk when END_TAG closes a
            // section, and once more if the chunk ends inside a section.
            if (state == QuickSearchAiModel.SearchAiResponseEnum.RESULT) {
                onResultCall?.invoke(resultBuilder.toString(), chunk)
            } else if (state == QuickSearchAiModel.SearchAiResponseEnum.ANALYSE) {
                onAnalyseCall?.invoke(analyseBuilder.toString(), chunk)
            }
        }
    }

}
