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
}
