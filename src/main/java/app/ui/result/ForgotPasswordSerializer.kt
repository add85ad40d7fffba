/*
 * Converts ForgotPassword to and from a class structure with one optional Boolean element,
 * skipOtp. The descriptor is built once in init and used by both directions. deserialize reads
 * elements by index until the decoder reports the end. serialize writes skipOtp only when it is
 * true or the format asks for defaults.
 */
package app.ui.result

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ForgotPasswordSerializer : GeneratedSerializer<ForgotPassword> {
    override val descriptor: SerialDescriptor

    init {
        // Encoded data is tagged with this exact name, so both sides of a round trip must agree on
        // it.
        val className: String = "com.jalronex.application.ui.auth.AuthActivity.ChildConfig.ForgotPassword"
        val elementName: String = "skipOtp"
        // Marking the element optional tells formats that skipOtp may be absent, which matches the
        // false default in deserialize.
        val isOptional: Boolean = true
        descriptor = buildClassSerialDescriptor(className) {
            element(elementName, Boolean.serializer().descriptor, isOptional = isOptional)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Gives one serializer per descriptor element, in element order, so index 0 here is
        // skipOtp.
        return arrayOf(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): ForgotPassword {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var reading: Boolean = true
        // Absent field keeps the default of false.
        var skipOtp: Boolean = false
        // The loop stops when decodeElementIndex returns -1, which is
        // CompositeDecoder.DECODE_DONE. If index 0 arrives twice, the later value overwrites the
        // earlier one.
        while (reading) {
            val index: Int = composite.decodeElementIndex(serialDescriptor)
            if (index != -1) {
                if (index != 0) {
                    // Only index 0 exists in the descriptor, so any other index is rejected
                    // instead of skipped.
                    throw UnknownFieldException(index)
                }
                skipOtp = composite.decodeBooleanElement(serialDescriptor, 0)
            } else {
                reading = false
            }
        }
        // endStructure runs after the loop, so the decoder finishes the structure before the
        // object is built.
        composite.endStructure(serialDescriptor)
        return ForgotPassword(1, skipOtp)
    }

    override fun serialize(encoder: Encoder, value: ForgotPassword) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        // The default (false) is only written when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.skipOtp) {
            composite.encodeBooleanElement(serialDescriptor, 0, value.skipOtp)
        }
        composite.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
