package app.conversation4

import app.action.ConversationAddedResult
import app.result.ResultHolder

/**
 * Any exception from fetchConversation propagates; only a returned value is wrapped.
 */
suspend fun FetchResultCoroutine(repository: ExchangeViewModel, key: String): ConversationAddedResult =
    ConversationAddedResult(
        ResultHolder(
            repository.userActionProcessorRepository.fetchConversation(key)
        )
    )
