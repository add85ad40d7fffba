package app.core

/** The settings a conversation kit is created with: the integration's key. */
data class ConversationKitSettings(val appKey: String)
