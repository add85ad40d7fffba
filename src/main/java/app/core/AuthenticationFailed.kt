package app.core

/** The user's credentials were refused. */
data class AuthenticationFailed(val error: Throwable) : ConversationKitEvent()
