/*
 * Holds an outgoing text with an optional payload, nullable metadata, its conversation id and
 * input source.
 */
package app.conversation2

import app.support.JsonSourceUtils

data class SendTextMessage(
    val textMessage: String,
    val payload: String?,
    val metadata: Map<String?, String?>,
    val conversationId: String,
    val messageSource: InputSource2
) : JsonSourceUtils()
