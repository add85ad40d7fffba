/*
 * Handles a finished file download by sending an open-file event to the view model's event flow.
 * The MIME type is derived from the file's URI.
 */
package app.conversation2

import android.net.Uri
import checkout.policy.OrderPolicyScreens
import app.schedule.ConversationEvent
import messaging.events.FileResult

internal class OpenAttachmentFlow(
  private val result: ConversationEvent,
  private val viewModel: ConversationViewModel,
) {
  suspend operator fun invoke() {
    // The cast throws ClassCastException if the event is not a FileResult.
    val download = result as FileResult
    val cache = viewModel.firstScreenState()
    // Only files that belong to the conversation on screen are opened
    if (download.conversationId == cache) {
      viewModel.eventFlow.send(
        OpenFileAttachment(download.file, OrderPolicyScreens.getMimeTypeFromUrl(Uri.fromFile(download.file))),
      )
    }
  }
}
