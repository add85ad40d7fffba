/*
 * A deferred step for a download status update that marks the attachment's message as sent in the
 * in-memory store, then returns an action to open the file.
 */
package app.conversation4

import app.action.OpenAttachmentFromFile
import app.action.UpdateDownloadStatusAction
import app.conversation.model.SentStatus
import app.request.AttachmentRequest

internal class ResponseMapLambda(
    private val client: ConversationActionHandler,
    private val request: UpdateDownloadStatusAction
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Throws ClassCastException unless the action's status is an AttachmentRequest, so this
        // lambda suits only that case.
        val status = request.status as AttachmentRequest
        val updatedConversation = client
            .userActionProcessorRepository
            .inMemoryDataSource
            .updateStatus(
                status.id,
                SentStatus(),
                status.messageId,
                status.token
            )
        // The conversation id comes from the store's updated conversation, not from the request.
        return OpenAttachmentFromFile(status.file, updatedConversation.id)
    }
}
