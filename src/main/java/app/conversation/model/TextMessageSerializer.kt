/*
 * Reads and writes TextContent as a three-element structure named "text": a required text string,
 * then the nullable actions and htmlText. The descriptor is built once when the object
 * initializes. deserialize and serialize both walk it by element index, and both take the actions
 * serializer from TextContent.childSerializers. Decoding records which elements arrived in a bit
 * mask that goes to the TextContent constructor with the values.
 */
package app.conversation.model

import app.support.NullableSerializers
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TextMessageSerializer : GeneratedSerializer<TextContent> {
    override val descriptor: SerialDescriptor

    init {
        // The element count of three fixes indices 0 to 2, which the branches in deserialize and
        // serialize must match.
        val serialDescriptor = PluginGeneratedSerialDescriptor("text", this, 3)
        serialDescriptor.addElement("text", false)
        // true marks actions as optional, so input without it still decodes.
        serialDescriptor.addElement("actions", true)
        serialDescriptor.addElement("htmlText", true)
        descriptor = serialDescriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = TextContent.childSerializers
        // Element 1 of TextContent.childSerializers is the actions list serializer, wrapped here
        // as nullable; the other two elements are built from String.serializer().
        return arrayOf(String.serializer(), NullableSerializers.nullable(serializers[1]), NullableSerializers.nullable(String.serializer()))
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TextContent {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        val serializers = TextContent.childSerializers
        var text: String? = null
        var actions: List<EventBase>? = null
        // bit mask of the elements that were read
        var seen = 0
        var htmlText: String? = null
        var reading = true
        while (reading) {
            // -1 ends the loop, and any index outside 0 to 2 throws UnknownFieldException.
            val index = composite.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                text = composite.decodeStringElement(serialDescriptor, 0)
                // Bits are 1 for text, 2 for actions and 4 for htmlText, so input with text and
                // htmlText leaves seen at 5.
                seen = seen or 1
            } else if (index == 1) {
                // The value read so far is passed as the previous value, which the decoder
                // receives if the key repeats.
                actions = composite.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1] as KSerializer<List<EventBase>>, actions)
                seen = seen or 2
            } else if (index != 2) {
                throw UnknownFieldException(index)
            } else {
                htmlText = composite.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), htmlText)
                seen = seen or 4
            }
        }
        composite.endStructure(serialDescriptor)
        // text can still be null here if its element never arrived. It is passed on unchecked,
        // together with the mask.
        return TextContent(seen, text, htmlText, actions)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TextContent) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        val serializers = TextContent.childSerializers
        val text = value.text
        val htmlText = value.htmlText
        val actions = value.actions
        // text is always written, matching its required descriptor element.
        composite.encodeStringElement(serialDescriptor, 0, text)
        // optional elements are written only when set or when defaults are encoded
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || actions != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, serializers[1] as KSerializer<List<EventBase>>, actions)
        }
        // Follows the same rule as actions: a null htmlText is skipped unless the encoder asks for
        // defaults.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || htmlText != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), htmlText)
        }
        composite.endStructure(serialDescriptor)
    }
}
