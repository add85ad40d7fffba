/*
 * A suspending job that collects typing updates from the view model's typing source.
 */
package app.conversation2

internal class ConversationCollectJob(
  private val viewModel: ConversationViewModel,
) {
  suspend operator fun invoke() {
    viewModel.typingUpdates.source.collectTyping()
  }
}
