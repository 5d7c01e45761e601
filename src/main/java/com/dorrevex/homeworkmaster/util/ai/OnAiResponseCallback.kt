/*
 * Receives streamed thinking and answer text as running total plus newest piece.
 */
package com.dorrevex.homeworkmaster.util.ai

interface OnAiResponseCallback {
    fun onThinking(thinking: String, chunk: String)

    fun onContent(content: String, chunk: String)
}
