/*
 * Serializes ResponseTimeDto by hand. deserialize loops over the element indices the decoder
 * reports, sets one bit for each element it reads, and passes that mask with the three ints to
 * ResponseTimeDto's mask constructor. serialize writes all three ints in index order. Both methods
 * rely on the descriptor's element order of upper, lower and value for the indices 0 to 2.
 */
package app.conversation.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The serializer of ResponseTimeDto (upper, lower, value), under the name ResponseTimeDto and its
 * companion read it by: SuccessResult.instance. All three fields are required; the constructor
 * gets the mask of the fields read and throws when one is missing.
 */
@OptIn(InternalSerializationApi::class)
object SuccessResult : GeneratedSerializer<ResponseTimeDto> {
    @JvmField
    val instance: SuccessResult = this

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("app.conversation.model.ResponseTimeDto", this, 3).also {
            // Passing false marks the element as not optional, so each of the three is declared
            // required.
            it.addElement("upper", false)
            it.addElement("lower", false)
            it.addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): ResponseTimeDto {
        val input = decoder.beginStructure(descriptor)
        // Each index has its own bit: upper is 1, lower is 2 and value is 4. Reading all three
        // gives 7, while input that lacks lower gives 1 or 4, which is 5.
        var seen = 0
        var upper = 0
        var lower = 0
        var value = 0
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> { upper = input.decodeIntElement(descriptor, 0); seen = seen or 1 }
                1 -> { lower = input.decodeIntElement(descriptor, 1); seen = seen or 2 }
                2 -> { value = input.decodeIntElement(descriptor, 2); seen = seen or 4 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Fields that were never read reach the constructor as 0, and seen tells it which fields
        // were actually read.
        return ResponseTimeDto(seen, upper, lower, value)
    }

    override fun serialize(encoder: Encoder, value: ResponseTimeDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.upper)
        output.encodeIntElement(descriptor, 1, value.lower)
        output.encodeIntElement(descriptor, 2, value.value)
        output.endStructure(descriptor)
    }
}
