/*
 * An event that carries a web view URL, its size tag and its conversation id.
 */
package app.conversation2

import messaging.webview.EventTag

data class LaunchVelveLor(
  val url: String,
  val size: EventTag,
  val conversationId: String,
) : ChannelEvent
