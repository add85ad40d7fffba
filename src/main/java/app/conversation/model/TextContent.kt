package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Text content, with the actions shown under it and its HTML form when the server sent one.
 */
@Serializable
@SerialName("text")
data class TextContent(
    val text: String,
    val actions: List<EventBase>? = null,
    val htmlText: String? = null,
) : MessageContent(ContentType.TEXT) {
    /**
     * The form TextMessageSerializer builds it in: seen has one bit per element read (text 1,
     * actions 2, htmlText 4); only text is required, the others keep their defaults when absent.
     */
    constructor(seen: Int, text: String?, htmlText: String?, actions: List<EventBase>?) : this(
        text.also { if (seen and 1 != 1) throwMissingFieldException(seen, 1, TextMessageSerializer.descriptor) }!!,
        if (seen and 2 != 0) actions else null,
        if (seen and 4 != 0) htmlText else null,
    )

    companion object {
        /** The element serializers by index, as TextMessageSerializer reads them (actions at 1). */
        val childSerializers: Array<KSerializer<*>> =
            arrayOf(String.serializer(), ListSerializer(EventBase.serializer()), String.serializer())
    }
}
