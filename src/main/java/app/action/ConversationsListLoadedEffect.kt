package app.action

import app.core.ActionResult

/**
 * The list of the user's conversations was loaded; on success the value is the list.
 */
internal data class ConversationsListLoadedEffect(val result: ActionResult) : Event()
