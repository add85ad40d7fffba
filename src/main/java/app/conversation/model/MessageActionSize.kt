package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data carries this serial name, so renaming it breaks decoding.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageActionSize")
enum class MessageActionSize {
    FULL,
    TALL,
    COMPACT,
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<MessageActionSize>> = lazy { serializer() }
    }
}
