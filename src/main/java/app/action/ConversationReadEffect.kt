package app.action

import app.conversation.model.Conversation

/**
 * The user read conversation up to its last message.
 */
internal data class ConversationReadEffect(val conversation: Conversation) : Event()
