package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("zendesk.conversationkit.android.model.MessageItemSize")
@Serializable
enum class MessageItemSize {
    COMPACT,
    LARGE
}
