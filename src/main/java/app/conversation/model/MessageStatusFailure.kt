package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageStatus.Failure")
enum class MessageStatusFailure {
    /**
     * Serialized by constant name, so renaming a constant changes the wire value.
     */
    GENERAL,

    /**
     * Message failed to send because the content is too large.
     */
    CONTENT_TOO_LARGE
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<MessageStatusFailure>> = lazy { serializer() }
    }
}
