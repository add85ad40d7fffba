/*
 * Converts OtpState to and from a one-element structure holding the required
 * ForgotPasswordScenario. Decoding reads element indices until the decoder reports the end, sets
 * bit 1 when the scenario arrives, and passes the mask and the value to OtpState's constructor.
 * Encoding writes the scenario every time, because the field is required and has no default to
 * omit. Both directions take the scenario serializer from slot 0 of OtpState's lazily built cache.
 */
package forgotpassword

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OtpConfigSerializer : GeneratedSerializer<OtpState> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordDecomposeFragment.ChildConfig.Otp",
            this,
            1
        )
        // The false flag marks the scenario as required.
        serialDescriptor.addElement("scenario", false)
        descriptor = serialDescriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The single entry matches element index 0.
        return arrayOf(OtpState.cachedChildSerializers[0]!!.value as KSerializer<ForgotPasswordScenario>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OtpState {
        val serialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)
        val childSerializers = OtpState.cachedChildSerializers
        var scenario: ForgotPasswordScenario? = null
        var reading = true
        var seen = 0
        // -1 ends the loop, and any index other than 0 raises UnknownFieldException.
        while (reading) {
            when (val index = input.decodeElementIndex(serialDescriptor)) {
                0 -> {
                    scenario = input.decodeSerializableElement(
                        serialDescriptor,
                        0,
                        childSerializers[0]!!.value as KSerializer<ForgotPasswordScenario>,
                        scenario
                    )
                    // Bit 1 tells the OtpState constructor that the scenario was present.
                    seen = seen or 1
                }
                -1 -> reading = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDescriptor)
        // The scenario stays null here when the input lacked it, and only the mask reveals that
        // case.
        return OtpState(seen, scenario)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OtpState) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        // There is no shouldEncodeElementDefault check, since a required element is never skipped.
        output.encodeSerializableElement(
            serialDescriptor,
            0,
            OtpState.cachedChildSerializers[0]!!.value as KSerializer<ForgotPasswordScenario>,
            value.scenario
        )
        output.endStructure(serialDescriptor)
    }

    /**
     * OtpState has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
