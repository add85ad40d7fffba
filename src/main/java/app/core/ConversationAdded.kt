package app.core

import app.conversation.model.Conversation

/** A conversation was added for the user. */
data class ConversationAdded(val conversation: Conversation) : ConversationKitEvent()
