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
}
