/*
 * Receives links tapped in the conversation and passes each one to the fragment's screen handler
 * with a matching launch action. A link is dropped while the handler is null.
 */
package app.conversation2

import app.actions.WebViewLaunchAction
import messaging.internal.UriHandler
import messaging.internal.WebViewUriHandler
import messaging.links.UrlSource
import messaging.webview.EventTag

class WebViewUriListener(
  private val owner: ConversationFragment,
) : UriHandler, WebViewUriHandler {
  override fun openUri(uri: String, source: UrlSource, isCopyMode: Boolean) {
    owner.handler?.handleUri(uri, source, AttachmentLaunchAction(source, owner, uri, isCopyMode))
  }

  override fun openWebViewUri(uri: String, size: EventTag) {
    // Web view links always use this source, whatever their origin.
    val source = UrlSource.WEBVIEW_MESSAGE_ACTION
    owner.handler?.handleUri(uri, source, WebViewLaunchAction(owner, uri, size))
  }
}
