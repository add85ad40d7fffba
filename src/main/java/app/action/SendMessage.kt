package app.action

import app.conversation.model.ConversationItem

/**
 * Sends message, already shown as pending, to conversationId. messageId names the proactive
 * message the user answers, when there is one.
 */
internal data class SendMessage(
    val message: ConversationItem,
    val conversationId: String,
    val messageId: Int? = null,
) : InitialState()
