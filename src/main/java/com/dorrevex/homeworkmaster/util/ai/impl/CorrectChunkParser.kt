/*
 * Pulls the reply text out of each streamed data line and splits it, character by character, into
 * the correction and reference-answer sections marked by CorrectAiModel's tags.
 * parseChunkNoIncremental hands the listener set in init only the newly added characters. A small
 * state machine there tracks which section is open and collects each section in its own builder.
 * The builders are never reset, so one parser serves one response.
 */
package com.dorrevex.homeworkmaster.util.ai.impl

import com.dorrevex.homeworkmaster.util.MoshiUtils
import com.dorrevex.homeworkmaster.util.ai.ChunkParser
import org.json.JSONObject

class CorrectChunkParser : ChunkParser() {

    override fun parseThinking(chunk: String): String {
        return ""
    }

    var onCorrectCall: ((analyse: String, chunk: String) -> Unit)? = null

    var onResultCall: ((result: String, chunk: String) -> Unit)? = null

    /**
     * Strips the data: prefix and walks output.choices[0].message.content[0].text, returning empty
     * when the payload is not a JSON object or any level is missing.
     */
    override fun parseContent(chunk: String): String {
        if (chunk.isEmpty()) {
            return ""
        }
        if (chunk.startsWith("data:")) {
            val realData = chunk.substring(5).trim()
            if (!MoshiUtils.isJsonObject(realData)) {
                return ""
            }
            val dataJSONObject = JSONObject(realData)
            val choices = dataJSONObject.optJSONObject("output")?.optJSONArray("choices")
            if (choices == null || choices.length() == 0) {
                return ""
            }
            val content =
                choices.optJSONObject(0)?.optJSONObject("message")?.optJSONArray("content")
            if (content == null || content.length() == 0) {
                return ""
            }
            return content.optJSONObject(0)?.optString("text") ?: ""
        }
        return ""
    }

    private var responseEnum = CorrectAiModel.CorrectAiResponseEnum.NONE
    /**
     * Holds the characters since the last tag or end mark, so that its tail can be matched against
     * the tags.
     */
    private val tmpBuilder = StringBuilder()
    private val resultBuilder = StringBuilder()
    private val analyseBuilder = StringBuilder()

    init {
        // Per character, the end mark is checked first, then the tags, then section text, so
        // END_TAG never enters a builder. Example: "<#correct#>Right♞" switches to CORRECT at the
        // closing >, collects Right, then on ♞ sends "Right" to onCorrectCall and returns to NONE.
        onContentCall = { content, chunk ->
            // 增量解析
            chunk.forEach { char ->
                tmpBuilder.append(char)
                when {
                    char == CorrectAiModel.END_TAG -> {
                        when (responseEnum) {
                            // The chunk passed on is the whole new piece, which may span several
                            // sections.
                            CorrectAiModel.CorrectAiResponseEnum.RESULT -> onResultCall?.invoke(resultBuilder.toString(), chunk)
                            CorrectAiModel.CorrectAiResponseEnum.CORRECT -> onCorrectCall?.invoke(analyseBuilder.toString(), chunk)
                            else -> {}
                        }
                        responseEnum = CorrectAiModel.CorrectAiResponseEnum.NONE
                        tmpBuilder.clear()
                    }

                    // tmpBuilder persists across calls, so a tag split over two stream pieces
                    // still matches once its last character arrives.
                    tmpBuilder.endsWith(CorrectAiModel.RESULT_TAG) -> {
                        responseEnum = CorrectAiModel.CorrectAiResponseEnum.RESULT
                        tmpBuilder.clear()
                    }

                    tmpBuilder.endsWith(CorrectAiModel.CORRECT_TAG) -> {
                        responseEnum = CorrectAiModel.CorrectAiResponseEnum.CORRECT
                        tmpBuilder.clear()
                    }

                    // Text seen while in NONE, such as spacing between sections, stays only in
                    // tmpBuilder.
                    responseEnum == CorrectAiModel.CorrectAiResponseEnum.RESULT -> {
                        resultBuilder.append(char)
                    }

                    responseEnum == CorrectAiModel.CorrectAiResponseEnum.CORRECT -> {
                        analyseBuilder.append(char)
                    }
                }
            }
            when (responseEnum) {
                // After the whole piece, an open section reports its partial text so the answer
                // can be shown before its end mark arrives.
                CorrectAiModel.CorrectAiResponseEnum.RESULT -> onResultCall?.invoke(
                    resultBuilder.toString(),
                    chunk
                )

                CorrectAiModel.CorrectAiResponseEnum.CORRECT -> onCorrectCall?.invoke(
                    analyseBuilder.toString(),
                    chunk
                )

                CorrectAiModel.CorrectAiResponseEnum.NONE -> {
                }
            }
        }
    }
}
