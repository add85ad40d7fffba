/*
 * Converts CreatePasswordConfig to and from a two-element structure: scenario at index 0 is
 * required, and oldPassword at index 1 is optional. Decoding reads element indices until the
 * decoder reports the end, keeps the last value for each index, and sets one bit per element seen.
 * It then hands the values and the mask to the config's internal constructor, which rejects a
 * missing scenario. Encoding always writes the scenario, but writes oldPassword only when it is
 * non-null or the format asks for defaults. Both directions take the scenario serializer from the
 * lazy slot in CreatePasswordConfig's companion.
 */
package forgotpassword

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.password.AuthStatus

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CreatePasswordConfigSerializer : GeneratedSerializer<CreatePasswordConfig> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordDecomposeFragment.ChildConfig.CreatePassword",
            this,
            2
        )
        // The false flag marks the scenario as required, so decoding fails without it.
        serialDescriptor.addElement("scenario", false)
        // The true flag marks the old password as optional, because it has a default and may be
        // omitted.
        serialDescriptor.addElement("oldPassword", true)
        descriptor = serialDescriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The array order must match the element indices 0 and 1 registered in the descriptor.
        return arrayOf(
            CreatePasswordConfig.cachedChildSerializers[0]!!.value as KSerializer<AuthStatus>,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreatePasswordConfig {
        val serialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)
        val childSerializers = CreatePasswordConfig.cachedChildSerializers
        var scenario: AuthStatus? = null
        var reading = true
        var seen = 0
        var oldPassword: String? = null
        // Formats may deliver elements in any order. -1 (DECODE_DONE) ends the loop, and an index
        // outside 0..1 raises UnknownFieldException.
        while (reading) {
            when (val index = input.decodeElementIndex(serialDescriptor)) {
                0 -> {
                    scenario = input.decodeSerializableElement(
                        serialDescriptor,
                        0,
                        childSerializers[0]!!.value as KSerializer<AuthStatus>,
                        scenario
                    )
                    // Bit 1 is the bit the constructor checks for the required scenario.
                    seen = seen or 1
                }
                1 -> {
                    oldPassword = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        1,
                        String.serializer(),
                        oldPassword
                    )
                    // Bit 2 lets the constructor tell an explicit null from an absent field,
                    // although both yield null.
                    seen = seen or 2
                }
                -1 -> reading = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDescriptor)
        // Validation happens inside the constructor, after endStructure has finished reading the
        // structure.
        return CreatePasswordConfig(seen, scenario, oldPassword)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CreatePasswordConfig) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        val scenarioSerializer = CreatePasswordConfig.cachedChildSerializers[0]!!.value as KSerializer<AuthStatus>
        val scenario = value.scenario
        val oldPassword = value.oldPassword
        output.encodeSerializableElement(serialDescriptor, 0, scenarioSerializer, scenario)
        // If oldPassword is null and the format skips defaults, the element is left out. Reading
        // it back leaves bit 2 clear, which restores null.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || oldPassword != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), oldPassword)
        }
        output.endStructure(serialDescriptor)
    }

    /**
     * The config has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
