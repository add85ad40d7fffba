/*
 * Immutable holder of a failed ConversationItem and its conversation id, extending
 * JsonSourceUtils.
 */
package app.conversation2

import app.conversation.model.ConversationItem
import app.support.JsonSourceUtils

data class ResendFailedMessage(
    val failedMessage: ConversationItem,
    val conversationId: String,
) : JsonSourceUtils()
