/*
 * A deferred action that saves one conversation's metadata through the repository, then reports an
 * empty result.
 */
package app.conversation4

import app.action.EmptyResult
import app.action.UpdateConversationMetadataAction

internal class PageLoadLambda(
    private val client: ConversationActionHandler,
    private val request: UpdateConversationMetadataAction
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        client.userActionProcessorRepository.updateConversationMetadata(
            request.conversationId,
            request.metadata
        )
        // Reached only after the update returns; if it throws, no result is produced.
        return EmptyResult
    }
}
