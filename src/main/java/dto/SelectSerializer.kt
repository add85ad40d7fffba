/*
 * Reads and writes Select as five fields: response type, _id, name, label and the select option
 * list. deserialize accepts the fields in any order, tracks them in a bit mask and throws unless
 * all five arrived; serialize writes them in index order. The list's serializer is always entry 4
 * of Select.childSerializers, so every path handles the list the same way.
 */
package dto

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object SelectSerializer : kotlinx.serialization.internal.GeneratedSerializer<Select> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor("select") {
            element("sendFieldResponseType", String.serializer().descriptor)
            element("_id", String.serializer().descriptor)
            element("name", String.serializer().descriptor)
            element("label", String.serializer().descriptor)
            // Reusing entry 4 here keeps the descriptor in line with the serializer that decoding
            // and encoding use for the list.
            element("select", Select.childSerializers[4].descriptor)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), Select.childSerializers[4])

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Select {
        val serializers = Select.childSerializers
        val input = decoder.beginStructure(descriptor)
        var sendFieldResponseType: String? = null
        var id: String? = null
        var name: String? = null
        var label: String? = null
        var select: List<MessageFieldOptionDto>? = null
        // Bit n is set once element n has been read.
        var seen = 0
        var done = true

        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // The loop ends here; any index above 4 throws below.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> done = false
                0 -> {
                    // Unlike in EmailSerializer, this value is kept and passed to the Select
                    // constructor.
                    sendFieldResponseType = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    id = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    name = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    label = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // Any list already decoded is passed as the previous value. The cast to
                    // List<MessageFieldOptionDto> is unchecked.
                    select = input.decodeSerializableElement(descriptor, 4, serializers[4], select) as List<MessageFieldOptionDto>
                    seen = seen or 16
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // With the option list absent, seen is 1+2+4+8 = 15, and 15 and 31 is 15, not 31, so the
        // exception reports select as missing.
        if ((seen and 31) != 31) {
            kotlinx.serialization.internal.throwMissingFieldException(seen, 31, descriptor)
        }
        // Reaching here means all five bits are set, so each field was decoded.
        return Select(sendFieldResponseType!!, id!!, name!!, label!!, select!!)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Select) {
        val serializers = Select.childSerializers
        val output = encoder.beginStructure(descriptor)
        // Element 0 is written from value.rawValue, not from a field named sendFieldResponseType.
        output.encodeStringElement(descriptor, 0, value.rawValue)
        output.encodeStringElement(descriptor, 1, value.id)
        output.encodeStringElement(descriptor, 2, value.name)
        output.encodeStringElement(descriptor, 3, value.label)
        output.encodeSerializableElement(descriptor, 4, serializers[4], value.select)
        output.endStructure(descriptor)
    }
}
