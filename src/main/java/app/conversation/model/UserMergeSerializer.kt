/*
 * Converts UserMerge to and from its three string fields, survivingAppUserId, userId and reason,
 * under the descriptor's serial name. Encoding writes the fields by index 0 to 2. Decoding accepts
 * them in any order and rejects an unknown index or a missing field.
 */
package app.conversation.model

import Yq.m
import cr.C_2
import cr.c0_2
import cr.r0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object UserMergeSerializer : C_2<UserMerge> {

    /**
     * All three elements are registered as non-optional, and their positions here are the indices
     * that deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.model.UserMerge",
        this,
        3
    ).apply {
        addElement("survivingAppUserId", false)
        addElement("userId", false)
        addElement("reason", false)
    }

    /**
     * Lists one child serializer for each element, in the descriptor's order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        r0_2.a,
        r0_2.a,
        r0_2.a
    )

    override fun deserialize(decoder: Decoder): UserMerge {
        val input = decoder.b(descriptor)

        var survivingAppUserId: String? = null
        var userId: String? = null
        var reason: String? = null
        var seen = 0
        var index = 0

        // Elements may arrive in any order. For indices 2, 0, 1 and then -1, each case fills its
        // own variable and the loop stops on -1.
        while (index != -1) {
            when (val element = input.m(descriptor)) {
                -1 -> index = -1

                0 -> {
                    survivingAppUserId = input.l(descriptor, 0)
                    seen = seen or 1
                    index = 0
                }

                1 -> {
                    userId = input.l(descriptor, 1)
                    seen = seen or 2
                    index = 1
                }

                2 -> {
                    reason = input.l(descriptor, 2)
                    seen = seen or 4
                    index = 2
                }

                else -> throw m(element)
            }
        }

        // This call is reached only after the element loop has seen -1.
        input.c(descriptor)

        // Each required field must have been read; a missing one is rejected here.
        return UserMerge(
            survivingAppUserId ?: throw SerializationException("Field 'survivingAppUserId' is required"),
            userId ?: throw SerializationException("Field 'userId' is required"),
            reason ?: throw SerializationException("Field 'reason' is required")
        )
    }

    /**
     * Writes the fields at indices 0, 1 and 2, matching the descriptor, so this output decodes
     * back through the cases in deserialize.
     */
    override fun serialize(encoder: Encoder, value: UserMerge) {
        val output = encoder.b(descriptor)
        output.A(descriptor, 0, value.survivingAppUserId)
        output.A(descriptor, 1, value.userId)
        output.A(descriptor, 2, value.reason)
        output.c(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = c0_2.b
}
