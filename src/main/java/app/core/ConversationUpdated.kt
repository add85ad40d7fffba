package app.core

import app.conversation.model.Conversation

/** A conversation changed; conversation is its new state. */
data class ConversationUpdated(val conversation: Conversation) : ConversationKitEvent()
