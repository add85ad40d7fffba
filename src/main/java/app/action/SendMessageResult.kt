/*
 * Event with an ActionResult and conversation id; message and conversation are nullable, so
 * handlers must check each.
 */
package app.action

import app.conversation.model.Conversation
import app.conversation.model.ConversationItem
import app.core.ActionResult

internal data class SendMessageResult(
    val result: ActionResult,
    val conversationId: String,
    val message: ConversationItem?,
    val conversation: Conversation?
) : Event()
