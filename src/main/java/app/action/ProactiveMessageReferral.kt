/*
 * Event carrying an ActionResult; shouldRefresh is false when omitted.
 */
package app.action

import app.core.ActionResult

internal data class ProactiveMessageReferral(
    val result: ActionResult,
    val shouldRefresh: Boolean = false
) : Event()
