package app.core

import app.conversation.model.ConversationItem

/** A message of conversationId changed (sent, or failed to be). */
data class MessageUpdated(val message: ConversationItem, val conversationId: String) : ConversationKitEvent()
