package app.action

import app.core.ActionResult

/**
 * The user's conversations were loaded; on success the value is the list.
 */
internal data class ConversationsLoadedEffect(val result: ActionResult) : Event()
