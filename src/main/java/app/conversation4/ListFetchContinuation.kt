/*
 * Loads conversations through the repository using the request's count and refresh flag, and wraps
 * the returned value in a ResultHolder for a ConversationsResult.
 */
package app.conversation4

import app.core.ResultHolder
import app.action.ConversationsRequest
import app.action.ConversationsResult

internal class ListFetchContinuation(
    private val repository: ConversationActionHandler,
    private val request: ConversationsRequest
) {

    suspend operator fun invoke(): ConversationsResult {
        val result = repository.userActionProcessorRepository.loadConversations(
            request.count,
            request.refresh
        )
        return ConversationsResult(ResultHolder(result))
    }
}
