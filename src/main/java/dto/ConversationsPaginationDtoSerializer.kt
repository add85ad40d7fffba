/*
 * Decodes by asking the decoder for element indices until DECODE_DONE, reading index 0 as a
 * Boolean and setting bit 1 of a seen mask. It then hands the mask and the value to the DTO's
 * two-argument constructor; encoding writes the single field.
 */
package dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes ConversationsPaginationDto ({"hasMore": Boolean}); a missing "hasMore" reads
 * as false.
 */
object ConversationsPaginationDtoSerializer : KSerializer<ConversationsPaginationDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationsPaginationDto") {
            // Marked optional, so the descriptor tells formats that the key may be absent.
            element("hasMore", Boolean.serializer().descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): ConversationsPaginationDto {
        val input = decoder.beginStructure(descriptor)
        var hasMore = false
        // Bit 1 records that index 0 was read: {"hasMore": true} ends with seen 1 and hasMore
        // true, and {} ends with seen 0 and hasMore false.
        var seen = 0
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hasMore = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        return ConversationsPaginationDto(seen, hasMore)
    }

    override fun serialize(encoder: Encoder, value: ConversationsPaginationDto) {
        val output = encoder.beginStructure(descriptor)
        // Written on every call, so a false value still appears in the output.
        output.encodeBooleanElement(descriptor, 0, value.hasMore)
        output.endStructure(descriptor)
    }
}
