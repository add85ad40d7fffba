package app.action

import app.core.ActionResult

/**
 * Older messages of conversationId were loaded; on success the value is the conversation.
 */
internal data class MoreMessagesLoadedEffect(val result: ActionResult, val conversationId: String) : Event()
