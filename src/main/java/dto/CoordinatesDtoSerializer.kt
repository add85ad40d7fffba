/*
 * Reads and writes a coordinate pair by hand through the kotlinx.serialization structure API, as a
 * two-field structure of lat then long. deserialize accepts the fields in any order, records each
 * one in a bit mask and rejects input that lacks either field. serialize always emits both fields
 * in index order.
 */
package dto

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CoordinatesDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<CoordinatesDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.CoordinatesDto") {
            element("lat", Double.serializer().descriptor)
            element("long", Double.serializer().descriptor)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer())

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CoordinatesDto {
        val input = decoder.beginStructure(descriptor)
        // These zero defaults never reach the result as data, because the mask check below throws
        // unless both fields were read.
        var latitude = 0.0
        var longitude = 0.0
        // Bit n is set once element n has been read.
        var seen = 0
        var done = true

        // Loops until the decoder reports DECODE_DONE; any index above 1 throws.
        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> done = false
                0 -> {
                    latitude = input.decodeDoubleElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    longitude = input.decodeDoubleElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Mask 3 needs bits 0 and 1. If only lat arrived, seen is 1, and 1 and 3 is 1, not 3, so
        // the exception reports long as missing.
        if ((seen and 3) != 3) {
            kotlinx.serialization.internal.throwMissingFieldException(seen, 3, descriptor)
        }
        return CoordinatesDto(latitude, longitude, seen)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CoordinatesDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.latitude)
        output.encodeDoubleElement(descriptor, 1, value.longitude)
        output.endStructure(descriptor)
    }
}
