package app.action

import app.conversation.model.Conversation
import app.conversation.model.ConversationItem

/**
 * A message to send was added to conversationId as pending; it is sent next.
 */
internal data class MessagePreparedEffect(val message: ConversationItem, val conversationId: String, val conversation: Conversation?, val shouldUpdateMetadata: Boolean = false, val metadata: Map<String, Any>? = null) : Event()
