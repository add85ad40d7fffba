/*
 * A callback that opens a link from the conversation: image links start a send-image activity, and
 * links from any other source open a guide article in a coroutine on the fragment's lifecycle
 * scope.
 */
package app.conversation2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import messaging.links.UrlSource

internal class AttachmentLaunchAction(
  private val source: UrlSource,
  private val owner: ConversationFragment,
  private val uri: String,
  private val isCopyMode: Boolean,
) : () -> Unit {
  override fun invoke() {
    when (source) {
      UrlSource.IMAGE -> {
        // The conversation id is null when the view model, its screen state or its conversation is
        // not yet present.
        val launcher = SendImageLauncher(
          context = owner.requireActivity(),
          credentials = owner.credentials,
          conversationId = owner.viewModel?.screenStateReadOnly?.value?.conversation?.id,
        )
        val intent = launcher.intent
        intent.imageUrl = uri
        intent.copyMode = isCopyMode
        owner.startActivity(intent)
      }
      else -> {
        owner.lifecycleScope.launch {
          GuideArticleOpener(conversationFragment = owner, uri = uri).invoke()
        }
      }
    }
  }
}
