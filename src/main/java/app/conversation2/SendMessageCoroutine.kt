/*
 * Retries sending the message carried by a FormItem action in the view model's current
 * conversation, through the repository client.
 */
package app.conversation2

import app.action.UiAction
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendMessage(
    viewModel: ConversationViewModel,
    action: UiAction
) {
    val repo = viewModel.conversationScreenRepository
    val messageBody = viewModel.currentConversationId()
    val message = (action as FormItem).message
    repo.client.retryMessage(messageBody, message)
}
