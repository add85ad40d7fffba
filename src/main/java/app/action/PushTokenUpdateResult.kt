/*
 * Event pairing an ActionResult with a push token string.
 */
package app.action

import app.core.ActionResult

internal data class PushTokenUpdateResult(val result: ActionResult, val pushToken: String) : Event()
