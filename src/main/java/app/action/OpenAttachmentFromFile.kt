/*
 * Event holding a File and the id of its conversation.
 */
package app.action

import java.io.File

internal data class OpenAttachmentFromFile(val file: File, val conversationId: String) : Event()
