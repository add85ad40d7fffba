package app.action

import app.core.ActionResult

/**
 * A logout request finished with result; only a success ends the user's access.
 */
internal data class LogoutResultEffect(val result: ActionResult) : Event()
