package app.action

/** Sends metadata for conversationId before a message that carries it. */
internal data class UpdateConversationMetadata(val conversationId: String, val metadata: Map<String, Any>?) : InitialState()
