package app.action

import app.conversation.model.Conversation
import app.core.ActionResult

/**
 * conversation is nullable, so handlers must allow for none being present.
 */
internal data class RefreshUserResult(
    val result: ActionResult,
    val conversation: Conversation?
) : Event()
