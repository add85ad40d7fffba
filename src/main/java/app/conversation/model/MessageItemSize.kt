package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("zendesk.conversationkit.android.model.MessageItemSize")
@Serializable
enum class MessageItemSize {
    COMPACT,
    LARGE
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<MessageItemSize>> = lazy { serializer() }
    }
}
