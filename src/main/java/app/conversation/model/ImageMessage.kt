/*
 * Models the content of an image message. The class discriminator is "image", and
 * ContentType.IMAGE is passed up to MessageContent. actions, htmlText and altText default to null,
 * while localUri and attachmentId are nullable but must be given.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class ImageMessage(
    val text: String,
    val mediaUrl: String,
    val localUri: String?,
    val mediaType: String,
    val mediaSize: Long,
    val actions: List<EventBase>? = null,
    val attachmentId: String?,
    val htmlText: String? = null,
    val altText: String? = null
) : MessageContent(ContentType.IMAGE) {
    /**
     * Labels the value Image rather than ImageMessage and lists all nine constructor fields.
     */
    override fun toString(): String =
        "Image(text=$text, mediaUrl=$mediaUrl, localUri=$localUri, mediaType=$mediaType, mediaSize=$mediaSize, " +
            "actions=$actions, attachmentId=$attachmentId, htmlText=$htmlText, altText=$altText)"
}
