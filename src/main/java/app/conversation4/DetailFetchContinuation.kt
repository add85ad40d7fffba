/*
 * Sends the request's message under its name with the repository's retrying send, then fetches the
 * conversation by that same name only after the send completes.
 */
package app.conversation4

import app.core.ResultHolder
import app.action.SendMessageRequest
import app.action.SendMessageResult

internal class DetailFetchContinuation(
    private val repository: ConversationActionHandler,
    private val request: SendMessageRequest
) {

    suspend operator fun invoke(): SendMessageResult {
        val response = repository.userActionProcessorRepository.sendMessageWithRetry(
            request.message,
            request.name
        )
        val conversation = repository.userActionProcessorRepository.getConversationById(request.name)
        // The response goes in twice, once wrapped in a ResultHolder and once as is, beside the
        // name and the fetched conversation.
        return SendMessageResult(
            ResultHolder(response),
            request.name,
            response,
            conversation
        )
    }
}
