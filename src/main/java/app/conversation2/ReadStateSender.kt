package app.conversation2

import app.conversation.model.ConversationItem

/**
 * Sends the event for the conversation through the conversation screen repository.
 */
internal class ReadStateSender(
    private val viewModel: ConversationViewModel,
    private val event: ConversationItem.ConversationReadEvent,
    private val conversationId: String
) {
    suspend fun run() {
        // Errors from sendEvent are not caught here and reach the caller.
        viewModel.conversationScreenRepository.client.sendEvent(event, conversationId)
    }
}
