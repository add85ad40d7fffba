package app.action

import app.conversation.model.Conversation
import app.conversation.model.ConversationItem

/**
 * A message arrived for conversationId; conversation holds it when the conversation is known.
 */
internal data class MessageReceivedEffect(val message: ConversationItem, val conversationId: String, val conversation: Conversation?) : Event()
