/*
 * Declares the element-by-element write contract for a structure: a caller opens a structure,
 * writes each element by its index in the descriptor with the matching typed method, then calls
 * endStructure once. Nested values go through encodeSerializableElement or
 * encodeNullableSerializableElement, which hand the value to the given serializer.
 */
package app.serialization.decoding

import cr.g0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

public interface CompositeEncoder {

    public fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    public fun encodeByteElement(descriptor: g0_2, index: Int, value: Byte)

    public fun encodeShortElement(descriptor: g0_2, index: Int, value: Short)

    /**
     * Parameters here come in the order value, index, descriptor, unlike the other primitive
     * writers.
     */
    public fun encodeIntElement(value: Int, index: Int, descriptor: SerialDescriptor)

    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    public fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    public fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    public fun encodeCharElement(descriptor: g0_2, index: Int, value: Char)

    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    public fun encodeInlineElement(
        descriptor: g0_2,
        index: Int
    ): Encoder

    public fun <T : Any> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T
    )

    public fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T?
    )

    /**
     * Defaults to true, so implementations that keep it write elements even when they hold default
     * values.
     */
    public fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = true

    public fun endStructure(descriptor: SerialDescriptor)
}
