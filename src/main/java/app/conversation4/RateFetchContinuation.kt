/*
 * Calls sendTypingIndicator with the conversation id and beforeTimestamp, fetches that
 * conversation, and builds a RateResult from the returned messages and the rate of the first
 * message.
 */
package app.conversation4

import app.core.ResultHolder
import app.action.LoadMoreMessages
import app.action.RateResult

internal class RateFetchContinuation(
    private val repository: ConversationActionHandler,
    private val request: LoadMoreMessages
) {

    suspend operator fun invoke(): RateResult {
        val name = request.conversationId
        val messages = repository.userActionProcessorRepository.sendTypingIndicator(
            name,
            request.beforeTimestamp
        )
        val conversation = repository.userActionProcessorRepository.getConversationById(name)
        // At least one message is needed here, because first() throws NoSuchElementException when
        // the list is empty.
        val rate = messages.messages.first().rate
        return RateResult(
            name,
            conversation,
            rate,
            ResultHolder(messages.messages)
        )
    }
}
