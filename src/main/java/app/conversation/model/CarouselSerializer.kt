/*
 * Reads and writes CarouselContent as a structure named carousel with one required element, items,
 * using the list serializer held at index 0 of CarouselContent.serializers. Decoding loops over
 * element indexes until the decoder reports done, keeps the last items value read, and fails if
 * items never appeared. Encoding always writes items.
 */
package app.conversation.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object CarouselSerializer :
    GeneratedSerializer<CarouselContent> {
    /** This serializer under the name its compiled companion reads it by. */
    @JvmField
    val instance: CarouselSerializer = this

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("carousel", this, 1).apply {
            addElement("items", isOptional = false)
        }

    /**
     * Returns the same element serializer that deserialize and serialize use, so callers reading
     * the descriptor see items at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CarouselContent.serializers[0])

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CarouselContent {
        val descriptor = this.descriptor
        val decoder0 = decoder.beginStructure(descriptor)
        val serializers = CarouselContent.serializers
        var field0: List<CarouselItem>? = null
        var iteration = true
        // Set to 1 once items is read; throwMissingFieldException takes it as a bitmask of seen
        // elements, checked against the required mask 1.
        var seen = 0
        while (iteration) {
            val index = decoder0.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                // Only index 0 exists, so any other index is rejected with UnknownFieldException
                // rather than skipped.
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                field0 = decoder0.decodeSerializableElement(
                    descriptor,
                    0,
                    serializers[0],
                    field0
                ) as List<CarouselItem>?
                seen = 1
                continue
            }
            iteration = false
        }
        decoder0.endStructure(descriptor)
        // "items" is required
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Reached only after items was decoded, so field0 has been assigned.
        return CarouselContent(field0 as List<CarouselItem>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CarouselContent) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            CarouselContent.serializers[0] as KSerializer<List<CarouselItem>>,
            value.items
        )
        composite.endStructure(descriptor)
    }
}
