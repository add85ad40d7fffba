package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A text field of a form, with the allowed length of the answer and the answer.
 */
@Serializable
@SerialName("text")
data class MediaItem(
    val id: String,
    val name: String,
    val label: String,
    val placeholder: String,
    val minSize: Int,
    val maxSize: Int,
    val text: String,
) : ContentBase(FieldType.TEXT) {
    override val title: String
        get() = id
    override val subtitle: String
        get() = label
}
