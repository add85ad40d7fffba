package app.action

import app.core.ActionResult

/**
 * An attachment upload for conversationId finished with result (the sent message on success).
 */
internal data class AttachmentUploadedEffect(val result: ActionResult, val conversationId: String) : Event()
