/*
 * Event wrapping one ActionResult, equal when the results are equal.
 */
package app.action

import app.core.ActionResult

internal data class UserAccessRevoked(val result: ActionResult) : Event()
