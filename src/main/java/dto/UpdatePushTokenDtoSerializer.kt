/*
 * Hand-written serializer for UpdatePushTokenDto with two nullable string elements. Decoding reads
 * elements in any order, ORs a bit per element into a mask, and passes the mask and both values to
 * the constructor; encoding always writes both, nulls included.
 */
package dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object UpdatePushTokenDtoSerializer : GeneratedSerializer<UpdatePushTokenDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.UpdatePushTokenDto",
        UpdatePushTokenDtoSerializer,
        2
    ).apply {
        // Both elements are marked required even though their values may be null.
        addElement("pushNotificationToken", isOptional = false)
        addElement("integrationId", isOptional = false)
    }

    /**
     * The descriptor takes its element types from these, so both elements are described as
     * nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val doubleSerializer = String.serializer()

        return arrayOf(doubleSerializer.nullable, doubleSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): UpdatePushTokenDto {
        val descriptor = descriptor

        return decoder.beginStructure(descriptor).run {
            var isDecoding = true
            // mask of the elements that were read
            var index = 0
            var token: String? = null
            var id: String? = null

            while (isDecoding) {

                when (val decodeElementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> isDecoding = false
                    0 -> {
                        // The current value is passed as the previous value; a null in the input
                        // decodes as null rather than failing.
                        token = decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            String.serializer(),
                            token
                        )

                        // Bit 1 for pushNotificationToken; a repeated key leaves the bit set since
                        // OR is idempotent.
                        index = index or 1
                    }
                    1 -> {
                        id = decodeNullableSerializableElement(
                            descriptor,
                            decodeElementIndex,
                            String.serializer(),
                            id
                        )

                        // Bit 2 for integrationId: both present gives 1 or 2 = 3, only
                        // integrationId gives 2.
                        index = index or 2
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }

            endStructure(descriptor)

            // A field absent from input leaves its bit clear and its value null.
            UpdatePushTokenDto(index, token, id)
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: UpdatePushTokenDto,
    ) = encoder.beginStructure(descriptor).run {
        val doubleSerializer = String.serializer()

        // Element indexes 0 and 1 match the addElement order; nulls go to the encoder rather than
        // being skipped.
        encodeNullableSerializableElement(descriptor, 0, doubleSerializer, value.pushNotificationToken)
        encodeNullableSerializableElement(descriptor, 1, doubleSerializer, value.integrationId)

        endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
