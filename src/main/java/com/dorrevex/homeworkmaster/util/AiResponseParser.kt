/*
 * Extracts result and analysis text from model responses, either streamed or complete. parseChunk
 * keeps state across calls: reasoning accumulates in its own builder, and content is scanned per
 * character for RESULT_TAG and ANALYSE_TAG, which switch the builder that receives later
 * characters. Callers get the whole builder for the active section, not just the new delta.
 * parseContent reads one full response and cuts out the text between <result> and <analyse> tags.
 */
package com.dorrevex.homeworkmaster.util

import org.json.JSONArray
import org.json.JSONObject

/**
 * AI返回结果解析
 * 在输出结果是返回解析（ result和analyse的内容）
 */
class AiResponseParser {
    /**
     * Cleared only on a tag match or the end marker, so a tag split across two chunks is still
     * found by endsWith.
     */
    private val tmpBuilder = StringBuilder()

    private val thinkingContentBuilder = StringBuilder()
    private val resultContentBuilder = StringBuilder()
    private val analyseContentBuilder = StringBuilder()

    /**
     * Section that receives content characters; it persists across calls and goes back to NONE
     * only on the end marker.
     */
    private var currentAiResultEnum = AiResultEnum.NONE

    /**
     * 流式返回 返回AI 正在回答的内容 中的 对应结果吗，要有效结果就发出来
     */
    fun parseChunk(chunk: String):Pair<AiResultEnum, CharSequence> ?{
        // Lines without the data: prefix give null; a payload that is not JSON makes JSONObject
        // throw.
        if (chunk.isEmpty() || !chunk.startsWith("data:")) return null
        val jsonString = chunk.removePrefix("data:").trim()

        val json = JSONObject(jsonString)
        val deltaArray = json.optJSONArray("choices") ?: return null

        if (deltaArray.length() == 0) return null
        // The isNull check keeps a JSON null from being taken as reasoning text.
        val reasoningContent = deltaArray.optJSONObject(0)?.optJSONObject("delta")?.takeIf { !it.isNull("reasoning_content") }?.optString("reasoning_content")
        val content = deltaArray.optJSONObject(0)?.optJSONObject("delta")?.optString("content")

        if (reasoningContent.isNullOrEmpty() && content.isNullOrEmpty()) {
            return null
        }
        // A chunk carrying reasoning returns THINKING before its content is looked at.
        if (!reasoningContent.isNullOrEmpty()){
            thinkingContentBuilder.append(reasoningContent)
            return Pair(AiResultEnum.THINKING, thinkingContentBuilder)
        }
        if (content.isNullOrEmpty()){
            return null
        }

        // 检查并处理每个字符
        content.forEach { char ->
            tmpBuilder.append(char)

            // Example: content "<#result#>42" matches RESULT_TAG on its tenth character, the state
            // becomes RESULT and the buffer clears, then '4' and '2' go to resultContentBuilder.
            // The end marker is checked first, so it ends a section even while one is active.
            when {
                // 段落结束标记
                char == '\u265e' -> {
                    currentAiResultEnum = AiResultEnum.NONE
                    tmpBuilder.clear()
                }

                tmpBuilder.endsWith(RESULT_TAG) -> {
                    currentAiResultEnum = AiResultEnum.RESULT
                    tmpBuilder.clear() // 可选：清空避免重复匹配
                }

                tmpBuilder.endsWith(ANALYSE_TAG) -> {
                    currentAiResultEnum = AiResultEnum.ANALYSE
                    tmpBuilder.clear() // 可选：清空避免重复匹配
                }

                currentAiResultEnum == AiResultEnum.RESULT -> {
                    resultContentBuilder.append(char)
                }

                currentAiResultEnum == AiResultEnum.ANALYSE -> {
                    analyseContentBuilder.append(char)
                }

                else -> Unit
            }
        }
        // The active builder is returned even when this chunk added nothing to it, such as a chunk
        // holding only tag characters.
        if (currentAiResultEnum == AiResultEnum.RESULT) {
            return Pair(AiResultEnum.RESULT, resultContentBuilder)
        } else if (currentAiResultEnum == AiResultEnum.ANALYSE) {
            return Pair(AiResultEnum.ANALYSE, analyseContentBuilder)
        }
        return null
    }

    companion object {
        const val RESULT_TAG = "<#result#>"

        const val ANALYSE_TAG = "<#analyse#>"

        /**
         * Expects output.choices[0].message.content[0].text; a missing level at any step yields an
         * empty AiResult. Each section runs from the first start tag to the first end tag, and
         * stays empty if either tag is absent.
         */
        fun parseContent(data: String): AiResult {
            if (data.isNullOrEmpty()) return AiResult()
            val content = JSONObject(data).optJSONObject("output")?.optJSONArray("choices")
            if (content == null || content.length() == 0) return AiResult()
            val content2 = content.getJSONObject(0).optJSONObject("message")?.optJSONArray("content")
            if (content2 == null || content2.length() == 0) return AiResult()
            val startTag = "<result>"
            val endTag = "</result>"
            val analyseStartTag = "<analyse>"
            val analyseEndTag = "</analyse>"
            val fullText = content2.optJSONObject(0)?.optString("text") ?: ""
            val startIndex = fullText.indexOf(startTag)
            val endIndex = fullText.indexOf(endTag)
            val startIndex2 = fullText.indexOf(analyseStartTag)
            val endIndex2 = fullText.indexOf(analyseEndTag)
            var text = ""
            var analyseText = ""
            if (startIndex != -1 && endIndex != -1) {
                // For "<result>7</result>" startIndex is 0 and endIndex is 9, so the substring
                // spans 8 to 9 and gives "7".
                text = fullText.substring(startIndex + startTag.length, endIndex)
            }
            if (startIndex2 != -1 && endIndex2 != -1) {
                analyseText = fullText.substring(startIndex2 + analyseStartTag.length, endIndex2)
            }
            return AiResult(text, analyseText)
        }
    }
}
