/*
 * Loads one conversation by its id through the user-action repository and reports it as a
 * ConversationLoaded event.
 */
package app.conversation4

import app.action.ConversationLoaded
import app.action.GetConversation
import app.core.ResultHolder

/**
 * The fetched value is wrapped in a ResultHolder. The second ConversationLoaded argument is always
 * false.
 */
suspend fun FetchFlagCoroutine(repository: ExchangeViewModel, request: GetConversation): ConversationLoaded =
    ConversationLoaded(
        ResultHolder(
            repository.userActionProcessorRepository.fetchConversation(
                request.conversationId
            )
        ),
        false
    )
