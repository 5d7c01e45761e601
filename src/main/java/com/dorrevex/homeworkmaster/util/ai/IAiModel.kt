/*
 * Contract for a streaming chat model: endpoint, credentials, prompt, message builders, and a
 * suspending request reporting to a callback of type C.
 */
package com.dorrevex.homeworkmaster.util.ai

import org.json.JSONObject

interface IAiModel<C : OnAiResponseCallback> {
    fun getUrl(): String

    fun getApiKey(): String

    fun getModelName(): String

    fun getSystemPrompt(): String

    suspend fun request(
        messages: List<JSONObject>,
        callback: C,
    )

    fun newTextMessage(text: String): JSONObject

    fun newImageMessage(
        questUrl: String,
        text: String = "",
    ): JSONObject
}
