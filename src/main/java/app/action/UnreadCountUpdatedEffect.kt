package app.action

import app.core.ActionResult

/**
 * The unread count of a conversation changed; on success the value is the conversation.
 */
internal data class UnreadCountUpdatedEffect(val result: ActionResult) : Event()
