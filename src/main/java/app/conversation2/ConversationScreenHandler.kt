/*
 * Connects the conversation screen's user actions to Android intents and to the view model.
 * Document picking and camera capture first check that the package manager can resolve the intent.
 * They then go through the attachment picker observer, whose callbacks hand results to the view
 * model. Link handling is moved onto the handler's coroutine scope. Observing screen state starts
 * the read job and renders each state the view model emits.
 */
package app.conversation2

import android.content.Intent
import app.listeners.ListenerRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.internal.AttachmentIntents
import messaging.internal.AttachmentPickerObserver
import messaging.internal.UriHandler
import messaging.internal.WebViewUriHandler
import messaging.links.UrlSource
import messaging.permissions.PermissionRequester
import messaging.MessagingSettings

class ConversationScreenHandler(
  private val conversationScreenRenderer: ListenerRegistry,
  val onBackButtonClicked: (Any?) -> Unit,
  private val onDeniedPermissionActionClicked: () -> Any,
  private val onAttachMenuItemClicked: (Any?) -> Unit,
  private val uriHandler: UriHandler,
  private val webViewUriHandler: WebViewUriHandler,
  private val attachmentIntents: AttachmentIntents,
  val coroutineScope: CoroutineScope,
  val conversationScreenViewModel: ConversationViewModel,
  private val messagingSettings: MessagingSettings,
  private val onCopyTextAction: (Any?) -> Unit,
  private val permissionRequester: PermissionRequester,
  private val attachmentIntentLauncher: AttachmentPickerObserver,
) {
  fun openDocumentPicker() {
    val chooseDocumentIntent = attachmentIntents.getIntent()
    // Nothing is launched when no activity can handle the intent
    if (chooseDocumentIntent.resolveActivity(attachmentIntentLauncher.context.packageManager) != null) {
      attachmentIntentLauncher.galleryLauncher.launch(chooseDocumentIntent)
      // The view model receives the document result through this callback, which is replaced on
      // every successful launch.
      attachmentIntentLauncher.onDocumentSelected = { result ->
        conversationScreenViewModel.onDocumentSelected(result)
      }
    }
  }

  fun launchCamera() {
    // If no camera app resolves this action, the method does nothing.
    val chooseImageIntent = Intent("android.media.action.IMAGE_CAPTURE")
    if (chooseImageIntent.resolveActivity(attachmentIntentLauncher.context.packageManager) != null) {
      attachmentIntentLauncher.capturePhoto { result ->
        conversationScreenViewModel.onPhotoCaptured(result)
      }
    }
  }

  fun handleUri(uri: String, urlSource: UrlSource, launchIntent: () -> Unit) {
    // This returns at once, and the job later receives the source and the launch callback.
    coroutineScope.launch { HandleUriJob(uri, launchIntent, urlSource).invoke() }
  }

  suspend fun observeScreenState(viewModel: ConversationViewModel) {
    // The read job is launched separately because the collect call below suspends this function
    // while states keep arriving.
    coroutineScope.launch { ConversationReadJob(viewModel = viewModel, handler = this@ConversationScreenHandler).invoke() }
    viewModel.screenStateReadOnly.collect { state ->
      conversationScreenRenderer.render(state)
    }
  }
}
