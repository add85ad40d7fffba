/*
 * Holds the conversation id, action id and text of a postback to send.
 */
package app.conversation2

import app.support.JsonSourceUtils

data class SendPostbackMessage(
    val conversationId: String,
    val actionId: String,
    val text: String
) : JsonSourceUtils()
