/*
 * Starts a conversation through the user-action repository and pairs the outcome with the user
 * held in memory.
 */
package app.conversation4

import app.action.ConversationStartedResult
import app.action.StartConversation
import app.core.ResultHolder

suspend fun SyncPageCoroutine(repository: ExchangeViewModel, request: StartConversation): ConversationStartedResult {

    // Ticket metadata is built first, as an argument to startConversation. Because Kotlin
    // evaluates constructor arguments left to right, the in-memory user is read only after the
    // start call returns.
    return ConversationStartedResult(
        ResultHolder(
            repository.userActionProcessorRepository.startConversation(
                request.conversationId,
                repository.metadataManager.buildTicketMetadata()
            )
        ),
        repository.userActionProcessorRepository.inMemoryDataSource.getUser()
    )
}
