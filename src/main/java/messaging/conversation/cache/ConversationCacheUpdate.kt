/*
 * Loads a conversation's cached UI state, applies the caller's transform and saves the returned
 * copy back.
 */
package messaging.conversation.cache

import app.util2.TaggedHolder

suspend fun conversationCacheUpdate(
    repository: TaggedHolder,
    conversationId: String,
    transform: (MessagingUIPersistence) -> MessagingUIPersistence
) {
    val persistence = repository.load(conversationId)
    repository.save(transform(persistence))
}
