package app.action

import app.conversation.model.Conversation

/**
 * A message of conversation changed (a download, a status).
 */
internal data class MessageUpdatedEffect(val conversation: Conversation) : Event()
