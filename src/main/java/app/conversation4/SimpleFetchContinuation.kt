/*
 * Retries syncing the request's conversation through the repository and wraps the returned value,
 * named success here, in a ResultHolder for a RefreshConversationResult.
 */
package app.conversation4

import app.core.ResultHolder
import app.action.RefreshConversationResult
import app.action.RetryConversationRequest

internal class SimpleFetchContinuation(
    private val repository: ConversationActionHandler,
    private val request: RetryConversationRequest
) {

    suspend operator fun invoke(): RefreshConversationResult {
        val success = repository.userActionProcessorRepository.retryConversationSync(
            request.conversationId
        )
        return RefreshConversationResult(ResultHolder(success))
    }
}
