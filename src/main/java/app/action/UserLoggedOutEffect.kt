package app.action

import app.core.ActionResult

/**
 * The user was logged out by the server (access ended).
 */
internal data class UserLoggedOutEffect(val result: ActionResult) : Event()
