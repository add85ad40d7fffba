/*
 * Sends target through the repository flow for key, resets that key's repository state and sets
 * openLinkState in the UI state. It records an analytics event first when the conversation has no
 * message from myself.
 */
package app.conversation2

import app.analytics.MessageSourceEvent
import app.conversation.model.ConversationItem
import app.support.JsonSourceUtils
import kotlinx.coroutines.flow.update

suspend fun openLinkCoroutine(
    viewModel: ConversationViewModel,
    key: String,
    context: JsonSourceUtils,
    target: ConversationItem,
) {
    val repo = viewModel.conversationScreenRepository
    val conversation = viewModel.loadConversation(key)
    // This is false when messages is null or empty, so those conversations also get the event.
    val unsentMessages = conversation.messages
        ?.takeIf { it.isNotEmpty() }
        ?.any { it.isFrom(conversation.myself) }
        ?: false

    if (!unsentMessages) {
        // The analytics event depends on the message source
        val event = when ((context as SendTextMessage).messageSource.ordinal) {
            0 -> MessageSourceEvent.Primary
            1 -> MessageSourceEvent.Secondary
            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.analyticsProcessor.record(event)
    }
    repo.flow.send(target, key)
    repo.resetState(key)

    viewModel.uiState.update {
        it.copy(openLinkState = true)
    }
}
