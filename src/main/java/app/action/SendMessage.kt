package app.action

import app.conversation.model.ConversationItem

/** Sends message, already shown as pending, to conversationId. */
internal data class SendMessage(val message: ConversationItem, val conversationId: String) : InitialState()
