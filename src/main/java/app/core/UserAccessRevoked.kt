package app.core

/** The server revoked the logged-in user's access. */
object UserAccessRevoked : ConversationKitEvent()
