/*
 * Reloads the conversation data. If the load ended in the failed state, it marks the
 * conversation's first message as failed.
 */
package app.conversation2

import messaging.state.ItemLoadState

internal class ShowFailedPreviewJob(
  private val viewModel: ConversationViewModel,
) {
  suspend operator fun invoke() {
    viewModel.loadConversationData(false)
    if (viewModel.screenState.value.status != ItemLoadState.FAILED) return
    val rawData = viewModel.screenState.value.conversation ?: return
    // first() throws NoSuchElementException when the conversation has no messages.
    viewModel.markLoadFailed(BaseResultScope(rawData.id, rawData.messages.first().id))
  }
}
