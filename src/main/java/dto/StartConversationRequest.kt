package dto

import app.conversation.model.ConversationType
import kotlinx.serialization.Serializable

/** A conversation to start, with the client starting it and the metadata it carries. */
@Serializable
data class StartConversationRequest(
    val type: ConversationType,
    val intent: ConversationKind,
    val client: ClientDto,
    val introText: String? = null,
    val metadata: Map<String, String>? = null,
)
