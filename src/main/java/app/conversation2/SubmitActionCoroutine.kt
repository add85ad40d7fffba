package app.conversation2

import app.support.JsonSourceUtils

/**
 * Resends the failedMessage of a ResendFailedMessage request through the repository flow for key;
 * any other request type throws ClassCastException.
 */
suspend fun submitActionCoroutine(
    viewModel: ConversationViewModel,
    request: JsonSourceUtils,
    key: String,
) {
    val repo = viewModel.conversationScreenRepository
    val failedMessage = (request as ResendFailedMessage).failedMessage

    repo.flow.send(failedMessage, key)
}
