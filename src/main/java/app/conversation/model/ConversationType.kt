package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationType")
enum class ConversationType {

    @SerialName("personal") PERSONAL,

    /**
     * Serialized as "sdkGroup", not "group"; keep this name when renaming the constant.
     */
    @SerialName("sdkGroup") GROUP
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<ConversationType>> = lazy { serializer() }
    }
}
