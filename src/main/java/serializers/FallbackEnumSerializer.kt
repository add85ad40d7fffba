package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes an enum constant by its @SerialName (or its name) and reads it back the same way; a
 * value that names no constant is read as defaultValue instead of failing.
 */
open class FallbackEnumSerializer<T : Enum<T>>(
    private val entries: Array<T>,
    private val defaultValue: T,
) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(defaultValue.javaClass.name, PrimitiveKind.STRING)

    private fun serialName(entry: Enum<*>): String =
        entry.javaClass.getField(entry.name).getAnnotation(SerialName::class.java)?.value ?: entry.name

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(serialName(value))
    }

    override fun deserialize(decoder: Decoder): T {
        val value = decoder.decodeString()
        return entries.firstOrNull { serialName(it) == value } ?: defaultValue
    }
}
