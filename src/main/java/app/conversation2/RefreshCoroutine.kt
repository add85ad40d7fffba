/*
 * Asks the view model's repository flow to refresh.
 */
package app.conversation2

suspend fun refreshCoroutine(viewModel: ConversationViewModel) {
    val repo = viewModel.conversationScreenRepository
    repo.flow.refresh()
}
