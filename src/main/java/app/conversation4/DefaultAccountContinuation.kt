/*
 * Syncs conversations, picks the first conversation flagged as default, looks it up by id, and
 * returns the synced user together with the result of that lookup.
 */
package app.conversation4

import app.core.ResultHolder
import app.action.RefreshUserResult

internal class DefaultAccountContinuation(
    private val repository: ConversationActionHandler
) {

    suspend operator fun invoke(): RefreshUserResult {
        val user = repository.userActionProcessorRepository.syncConversations()
        val holder = ResultHolder(user)
        // With no default conversation this is null, so a null id is passed on to
        // getConversationById.
        val conversation = user.conversations.firstOrNull { it.isDefault }
        val defaultConversation = repository.userActionProcessorRepository.getConversationById(
            conversation?.id
        )
        return RefreshUserResult(holder, defaultConversation)
    }
}
