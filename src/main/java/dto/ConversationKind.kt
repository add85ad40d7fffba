package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Why a conversation is started: by the user, or in answer to a proactive message. */
@Serializable
enum class ConversationKind {
    @SerialName("conversation:start") CONVERSATION_START,
    @SerialName("proactive") PROACTIVE,
}
