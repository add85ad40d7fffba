/*
 * Decodes by looping over the decoder's element indices until DECODE_DONE, reading index 0 as a
 * Boolean and marking bit 1 in a seen mask. It then passes the mask and the value to the DTO's
 * two-argument constructor; encoding writes the one field.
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
 * Reads and writes TypingSettingsDto ({"enabled": Boolean}); the constructor checks that
 * "enabled" was read.
 */
object TypingSettingsDtoSerializer : KSerializer<TypingSettingsDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto") {
            // Not marked optional, so the descriptor reports "enabled" as a required key.
            element("enabled", Boolean.serializer().descriptor)
        }

    override fun deserialize(decoder: Decoder): TypingSettingsDto {
        val input = decoder.beginStructure(descriptor)
        // Holds false only until index 0 is read; for an empty object it stays false and seen
        // stays 0.
        var enabled = false
        var seen = 0
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    enabled = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        return TypingSettingsDto(seen, enabled)
    }

    override fun serialize(encoder: Encoder, value: TypingSettingsDto) {
        val output = encoder.beginStructure(descriptor)
        // Written on every call, false included, so encoded output always has the key.
        output.encodeBooleanElement(descriptor, 0, value.enabled)
        output.endStructure(descriptor)
    }
}
