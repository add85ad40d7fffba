/*
 * Hand-written kotlinx serializer that maps MessageList to and from a three-element structure:
 * messages, hasPrevious and hasNext. deserialize loops over element indices that the decoder
 * reports until it signals done, and records each element it met in a bit mask that goes to the
 * MessageList constructor. serialize always writes all three elements in descriptor order. Both
 * directions read the list serializer from MessageList.serializers at index 0.
 */
package app.conversation.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object MessageListSerializer : GeneratedSerializer<MessageList> {
    /**
     * Element indices 0, 1 and 2 here must match the when branches in deserialize and the encode
     * order in serialize.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.MessageList", this, 3).apply {
            addElement("messages", false)
            addElement("hasPrevious", false)
            addElement("hasNext", false)
        }

    /**
     * Entries line up with descriptor indices; both flags use nullable Boolean serializers, so
     * null flags round-trip.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            MessageList.serializers[0],
            (Boolean.serializer().nullable),
            (Boolean.serializer().nullable),
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): MessageList {
        val serialDesc = MessageListSerializer.descriptor
        val decoderInput = decoder.beginStructure(serialDesc)
        var messages: List<ConversationItem>? = null
        var previous: Boolean? = null
        var next: Boolean? = null
        var reading = true
        // Bit mask of decoded elements: bit 0x1 is messages, 0x2 is hasPrevious and 0x4 is
        // hasNext; for example, input holding only messages and hasNext gives 1 | 4 = 5.
        var seen = 0
        while (reading) {
            // Index -1 is the decoder's done marker; any index other than -1, 0, 1 or 2 throws
            // UnknownFieldException.
            val decodedIndex: Int = decoderInput.decodeElementIndex(serialDesc)
            when(decodedIndex) {
                -1 -> reading = false
                0 -> {
                    // The current value is passed as the previous value, so a repeated key is
                    // decoded again and the later result is kept.
                    messages = decoderInput.decodeSerializableElement(
                        serialDesc,
                        0,
                        MessageList.serializers[0] as KSerializer<List<ConversationItem>>,
                        messages
                    )
                    seen = seen or 0x00000001
                }
                1 -> {
                    previous = decoderInput.decodeNullableSerializableElement(serialDesc, 1, (Boolean.serializer()), previous)
                    seen = seen or 0x00000002
                }
                2 -> {
                    next = decoderInput.decodeNullableSerializableElement(serialDesc, 2, (Boolean.serializer()), next)
                    seen = seen or 0x00000004
                }
                else -> throw UnknownFieldException(decodedIndex)
            }
        }
        decoderInput.endStructure(serialDesc)
        // Elements that never appeared stay null here, and the seen mask lets the constructor tell
        // them apart from ones that were decoded.
        return MessageList(seen, messages, previous, next)
    }

    override fun serialize(encoder: Encoder, value: MessageList) {
        val serialDesc = MessageListSerializer.descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(
            serialDesc,
            0,
            MessageList.serializers[0] as KSerializer<List<ConversationItem>>,
            value.messages
        )
        // A null flag is written as an explicit null rather than skipped.
        output.encodeNullableSerializableElement<Boolean>(serialDesc, 1, (Boolean.serializer()), value.hasPrevious)
        output.encodeNullableSerializableElement<Boolean>(serialDesc, 2, (Boolean.serializer()), value.hasNext)
        output.endStructure(serialDesc)
    }
}
