/*
 * Accumulates model output from streamed chunks: subclasses pull thinking or answer text out of
 * each raw chunk, and the callbacks receive the running total together with the new piece.
 */
package com.dorrevex.homeworkmaster.util.ai

abstract class ChunkParser {
    //保存thinking全部内容
    private val thinkingBuilder = StringBuilder()

    // 保存答案全部内容
    private val contentBuilder = StringBuilder()

    var onThinkingCall: ((thinking: String, chunk: String) -> Unit)? = null

    var onContentCall: ((content: String, chunk: String) -> Unit)? = null

    abstract fun parseThinking(chunk: String): String

    abstract fun parseContent(chunk: String): String

    fun parseChunk(chunk: String) {
        val tmp = parseThinking(chunk)
        // Text equal to the literal string "null" counts as absent, and content is parsed only
        // when a chunk carries no thinking.
        if (tmp.isNotEmpty() && tmp != "null") {
            thinkingBuilder.append(tmp)
            onThinkingCall?.invoke(thinkingBuilder.toString(), tmp)
        } else {
            val tmp2 = parseContent(chunk)
            if (tmp2.isNotEmpty()) {
                contentBuilder.append(tmp2)
                onContentCall?.invoke(contentBuilder.toString(), tmp2)
            }
        }
    }

    //解析不包含增量的chunk,需要自己判断增量
    private var tmpFullContent = ""
    /**
     * Takes the whole answer so far and reports only its unseen tail, e.g. "AB" then "ABCD" gives
     * chunk "CD"; results no longer than the last one are dropped.
     */
    fun parseChunkNoIncremental(full: String) {
        val tmp = parseContent(full)
        if (tmpFullContent.length >= tmp.length) {
            return
        }
        val tmp2 = tmp.substring(tmpFullContent.length)
        tmpFullContent = tmp
        onContentCall?.invoke(tmp, tmp2)
    }
}
