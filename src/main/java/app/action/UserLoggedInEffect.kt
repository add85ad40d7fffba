package app.action

import app.core.ActionResult

/**
 * A login finished with result; on success the value is the logged-in user.
 */
internal data class UserLoggedInEffect(val result: ActionResult) : Event()
