package app.conversation2

import app.conversation.model.ConversationItem
import app.conversation.model.Failed
import app.conversation.model.FormResponse
import app.support.JsonSourceUtils

suspend fun handleOptionCoroutine(
    viewModel: ConversationViewModel,
    argument: JsonSourceUtils,
    key: String,
) {
    val repo = viewModel.conversationScreenRepository
    // Throws ClassCastException unless argument is a SendFormResponse.
    val response = argument as SendFormResponse
    val container = response.formMessageContainer

    // A failed item is resent in place; otherwise the old message is removed and a new item is created
    val message = when (container.item.content) {
        is Failed -> container.item.copy(content = FormResponse(formMessage = container.id, fields = response.fields))
        else -> {
            // The old message is removed before the replacement is sent under the same key.
            repo.removeMessage(key, container.id)
            ConversationItem.create(content = FormResponse(formMessage = response.formMessageContainer.id, fields = response.fields))
        }
    }
    repo.flow.send(message, key)
}
