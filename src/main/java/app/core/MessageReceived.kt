package app.core

import app.conversation.model.ConversationItem

/** A message arrived in conversationId. */
data class MessageReceived(val message: ConversationItem, val conversationId: String) : ConversationKitEvent()
