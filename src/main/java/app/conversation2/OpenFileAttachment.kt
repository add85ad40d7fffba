/*
 * An event asking the screen to open a local file with the given MIME type.
 */
package app.conversation2

import java.io.File

data class OpenFileAttachment(
  val file: File,
  val mimeType: String,
) : ChannelEvent
