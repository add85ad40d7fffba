/*
 * Holds a serializable file message of ContentType.FILE with its caption, alt text and media URL,
 * type and size.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only attachmentId may be null.
 */
@Serializable
@SerialName("file")
data class File(
    val text: String,
    val altText: String,
    val mediaUrl: String,
    val mediaType: String,
    val mediaSize: Long,
    val attachmentId: String?
) : MessageContent(ContentType.FILE)
