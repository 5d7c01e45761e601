/*
 * Search events: analysis and result sections stream separately, so plain content is ignored by
 * default.
 */
package com.dorrevex.homeworkmaster.util.ai

interface OnSearchAiResponseCallback : OnAiResponseCallback {

    fun onAnalyse(analyse: String, chunk: String)

    fun onResult(result: String, chunk: String)

    fun onComplete()

    override fun onContent(content: String, chunk: String) {
        //do nothing
    }
}
