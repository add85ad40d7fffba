package app.core

import app.conversation.model.ConversationItem

/** A message to conversationId could not be sent. */
data class MessageFailed(val conversationId: String, val message: ConversationItem?, val error: Throwable) : ConversationKitEvent()
