/*
 * Turns a web view message action into a launch event and sends it on the view model's event flow.
 */
package app.conversation2

import messaging.events.WebViewMessageActionItem
import messaging.webview.EventTag

internal class SendImageSizeRequestJob(
  private val url: WebViewMessageActionItem,
  private val viewModel: ConversationViewModel,
) {
  suspend operator fun invoke() {
    // The size is mapped by constant name, so valueOf throws IllegalArgumentException when
    // EventTag has no constant of that name.
    viewModel.eventFlow.send(
      LaunchVelveLor(
        url = url.url,
        size = EventTag.valueOf(url.size.name),
        conversationId = url.conversationId,
      ),
    )
  }
}
