package app.action

import app.core.ActionResult

/** A stored proactive message was looked up; on success the value is the message. */
internal data class ProactiveMessageLoaded(val result: ActionResult) : Event()
