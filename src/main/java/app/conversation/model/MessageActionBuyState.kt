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
}
