/*
 * Removes the current conversation's entry from the view model's new-messages divider handler,
 * keyed by conversation id.
 */
package app.conversation2

internal class ClearConversationCacheEntry(private val viewModel: ConversationScreenViewModel) {
    suspend fun invoke() {
        val handler = viewModel.newMessagesDividerHandler
        val conversationId = viewModel.getConversationId()
        handler.entries.remove(conversationId)
    }
}
