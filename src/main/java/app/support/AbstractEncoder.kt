/*
 * Provides a base kotlinx.serialization encoder that is both the Encoder and the CompositeEncoder,
 * so a single object handles the whole value tree. Every primitive, enum and null write throws by
 * default, and a subclass overrides only the types it accepts. Each per-element write first calls
 * the beginElement hook with the owning descriptor and element index, then hands the value to the
 * matching single-value method. The companion adds hex string and byte array conversion and an
 * extension that builds an Hp.c_2.
 */
package app.support

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

public abstract class AbstractEncoder : Encoder, CompositeEncoder {

    /**
     * Each primitive method defaults to throwUnsupported, passing the value so the error message
     * can name its runtime class.
     */
    override fun encodeBoolean(value: Boolean): Unit = throwUnsupported(value)
    override fun encodeByte(value: Byte): Unit = throwUnsupported(value)
    override fun encodeShort(value: Short): Unit = throwUnsupported(value)
    override fun encodeInt(value: Int): Unit = throwUnsupported(value)
    override fun encodeLong(value: Long): Unit = throwUnsupported(value)
    override fun encodeFloat(value: Float): Unit = throwUnsupported(value)
    override fun encodeDouble(value: Double): Unit = throwUnsupported(value)
    override fun encodeChar(value: Char): Unit = throwUnsupported(value)
    override fun encodeString(value: String): Unit = throwUnsupported(value)
    /**
     * Only the ordinal index is passed on, so the message names Int rather than the enum type.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int): Unit = throwUnsupported(index)
    /**
     * Null is rejected directly because there is no value whose class could be reported.
     */
    override fun encodeNull(): Unit = throw Yq.i_2("'null' is not supported by default")

    /**
     * Returning this means an inline class's underlying value is written by this same encoder,
     * with no separate wrapper state.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder = this

    /**
     * Runs before every element write and does nothing by default; overriding it is how a subclass
     * learns which element the next value belongs to.
     */
    open fun beginElement(descriptor: SerialDescriptor, index: Int) {}

    open fun throwUnsupported(value: Any) {
        throw Yq.i_2("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Nested structures reuse this instance, and endStructure does nothing, so no per-level state
     * is opened or closed here.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    @ExperimentalSerializationApi
    override fun <T : Any> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) {
        // A null value makes the library's nullable path call encodeNull, which throws unless a
        // subclass overrides it.
        beginElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    override fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) {
        beginElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }


    @ExperimentalSerializationApi
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        beginElement(descriptor, index)
        // The element's own descriptor is looked up by index, and the call returns this encoder
        // through encodeInline.
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        // All typed element methods keep this order: the hook sees the index before the value is
        // written.
        beginElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        beginElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        beginElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        beginElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        beginElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        beginElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        beginElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        beginElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        beginElement(descriptor, index)
        encodeString(value)
    }

    companion object {
        @JvmStatic
        fun hexToBytes(input: String): ByteArray {
            // The even-length check also ensures that input[i + 1] below always exists; an empty
            // string yields an empty array.
            require(input.length % 2 == 0) {
                "Expected a string of even length"
            }

            val acc = ByteArray(input.length / 2)
            var i = 0
            while (i < input.length) {
                // Character.digit accepts upper- and lower-case hex and returns -1 for any other
                // character, which the require below rejects.
                val high = Character.digit(input[i], 16)
                val low = Character.digit(input[i + 1], 16)

                require(high != -1 && low != -1) {
                    "input is not hexadecimal"
                }

                // For example, "fF" gives 15 * 16 + 15 = 255, and toByte stores that as -1.
                acc[i / 2] = (high * 16 + low).toByte()
                i += 2
            }
            return acc
        }

        @JvmStatic
        fun bytesToHex(input: ByteArray): String {
            val result = StringBuilder(input.size * 2)

            for (byte in input) {
                // Masking undoes sign extension, so byte -1 becomes 255 and is written as "ff";
                // output is always lower-case.
                val i = byte.toInt() and 0xff
                result.append("0123456789abcdef"[i shr 4])
                    .append("0123456789abcdef"[i and 0x0f])
            }

            return result.toString()
        }

        @JvmStatic
        fun com.google.firebase.messaging.t_2.createAnnotationContext(annotationsOwner: Lp.b_2): Hp.c_2 {
            return Hp.c_2(this, annotationsOwner, false)
        }

    }

}
