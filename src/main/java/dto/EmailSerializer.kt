/*
 * Reads and writes Email as a five-field structure: a response type string first, then _id, name,
 * label and email. deserialize takes the fields in any order, marks each one in a bit mask and
 * requires all five. serialize writes them in index order.
 */
package dto

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object EmailSerializer : kotlinx.serialization.internal.GeneratedSerializer<Email> {
    /**
     * The element order fixes indices 0 to 4, which childSerializers, deserialize and serialize
     * all share.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildClassSerialDescriptor("email") {
            element("sendFieldResponseType", String.serializer().descriptor)
            element("_id", String.serializer().descriptor)
            element("name", String.serializer().descriptor)
            element("label", String.serializer().descriptor)
            element("email", String.serializer().descriptor)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Email {
        val input = decoder.beginStructure(descriptor)
        var rawValue: String? = null
        var id: String? = null
        var name: String? = null
        var label: String? = null
        var email: String? = null
        // Bit n is set once element n has been read.
        var seen = 0
        var done = true

        while (done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // Ends the loop. A repeated index simply overwrites the value read earlier.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> done = false
                0 -> {
                    // Element 0 must be present, but its value is not passed to Email; on output
                    // it is taken from value.rawValue instead.
                    rawValue = input.decodeStringElement(descriptor, 0)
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
                    email = input.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // 31 covers bits 0 to 4. With label absent, seen is 1+2+4+16 = 23, and 23 and 31 is 23, so
        // the exception names label.
        if ((seen and 31) != 31) {
            kotlinx.serialization.internal.throwMissingFieldException(seen, 31, descriptor)
        }
        // Reaching here means every bit is set, so each variable read below was assigned a decoded
        // string.
        return Email(id!!, name!!, label!!, email!!)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Email) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.rawValue)
        output.encodeStringElement(descriptor, 1, value.id)
        output.encodeStringElement(descriptor, 2, value.name)
        output.encodeStringElement(descriptor, 3, value.label)
        output.encodeStringElement(descriptor, 4, value.email)
        output.endStructure(descriptor)
    }
}
