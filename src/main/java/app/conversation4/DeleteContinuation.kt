/*
 * Asks the repository to delete the request's conversation on the server and, once that suspend
 * call returns, yields the DeleteResult object.
 */
package app.conversation4

import app.action.DeleteConversationRequest
import app.action.DeleteResult

internal class DeleteContinuation(
    private val repository: ConversationActionHandler,
    private val request: DeleteConversationRequest
) {

    suspend operator fun invoke(): DeleteResult {
        repository.userActionProcessorRepository.deleteConversationOnServer(request.conversationId)
        return DeleteResult
    }
}
