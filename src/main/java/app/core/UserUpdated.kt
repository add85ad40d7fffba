package app.core

import app.conversation.model.User

/** The user changed (logged in, refreshed, created). */
data class UserUpdated(val user: User) : ConversationKitEvent()
