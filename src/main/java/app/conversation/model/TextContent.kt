package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Text content, with the actions shown under it and its HTML form when the server sent one.
 */
@Serializable
@SerialName("text")
data class TextContent(
    val text: String,
    val actions: List<EventBase>? = null,
    val htmlText: String? = null,
) : MessageContent(ContentType.TEXT)
