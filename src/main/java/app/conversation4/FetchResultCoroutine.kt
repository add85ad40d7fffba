/*
 * Fetches the conversation for the given key and reports it, wrapped in a ResultHolder, as a
 * ConversationAddedResult event.
 */
package app.conversation4

import app.action.ConversationAddedResult
import app.core.ResultHolder

suspend fun FetchResultCoroutine(repository: ExchangeViewModel, key: String): ConversationAddedResult =
    ConversationAddedResult(
        ResultHolder(
            repository.userActionProcessorRepository.fetchConversation(key)
        )
    )
