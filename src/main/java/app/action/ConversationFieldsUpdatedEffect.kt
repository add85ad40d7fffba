package app.action

import app.core.ActionResult

/**
 * The conversation's fields were sent; result is the server's answer.
 */
internal data class ConversationFieldsUpdatedEffect(val result: ActionResult) : Event()
