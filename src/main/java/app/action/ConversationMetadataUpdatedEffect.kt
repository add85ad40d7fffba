package app.action

import app.core.ActionResult

/**
 * The conversation's metadata was sent; result is the server's answer.
 */
internal data class ConversationMetadataUpdatedEffect(val result: ActionResult) : Event()
