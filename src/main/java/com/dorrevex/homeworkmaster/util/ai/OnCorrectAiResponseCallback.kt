/*
 * Grading events: correction and reference-answer sections stream separately, so plain content is
 * ignored by default.
 */
package com.dorrevex.homeworkmaster.util.ai

interface OnCorrectAiResponseCallback : OnAiResponseCallback {

    fun onCorrect(analyse: String, chunk: String)

    fun onResult(result: String, chunk: String)

    fun onComplete()

    override fun onContent(content: String, chunk: String) {
        //do nothing
    }
}
