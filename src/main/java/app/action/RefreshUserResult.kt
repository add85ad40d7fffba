package app.action

import app.conversation.model.Conversation
import app.core.ActionResult

/**
 * persistedConversation is nullable, so handlers must allow for none being present.
 */
internal data class RefreshUserResult(
    val result: ActionResult,
    val persistedConversation: Conversation?
) : Event()
