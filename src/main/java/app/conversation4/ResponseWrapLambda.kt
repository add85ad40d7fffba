/*
 * A deferred step for a download status update that records a failed download in the in-memory
 * store and returns the changed conversation as a refresh result.
 */
package app.conversation4

import app.action.RefreshConversationResult
import app.action.UpdateDownloadStatusAction
import app.conversation.model.DownloadFailed
import app.request.MessageStatusRequest
import app.core.ResultHolder

internal class ResponseWrapLambda(
    private val client: ConversationActionHandler,
    private val request: UpdateDownloadStatusAction
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Throws ClassCastException unless the action's status is a MessageStatusRequest, so this
        // lambda suits only that case.
        val status = request.status as MessageStatusRequest
        val updatedConversation = client
            .userActionProcessorRepository
            .inMemoryDataSource
            .updateStatus(
                status.id,
                DownloadFailed(),
                status.messageId,
                status.token
            )
        // The refresh carries the conversation the store returned after the update, not the
        // request.
        return RefreshConversationResult(ResultHolder(updatedConversation))
    }
}
