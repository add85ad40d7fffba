package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageActionBuyState")
enum class MessageActionBuyState {
    /**
     * No SerialName on constants, so the wire values are the constant names.
     */
    OFFERED,

    PAID
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<MessageActionBuyState>> = lazy { serializer() }
    }
}
