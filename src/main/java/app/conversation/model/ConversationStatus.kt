package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationStatus")
enum class ConversationStatus {

    /**
     * Lowercase wire values; renaming a constant keeps the serialized name unchanged.
     */
    @SerialName("active") ACTIVE,

    @SerialName("idle") IDLE
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<ConversationStatus>> = lazy { serializer() }
    }
}
