package app.action

import app.core.ActionResult

/**
 * The first message created the user (result holds the user on success); clientName is the
 * stored name read after the request.
 */
internal data class SendUserMessageResult(val result: ActionResult, val clientName: String?) : Event()
