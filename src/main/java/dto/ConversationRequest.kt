package dto

import kotlinx.serialization.Serializable

/**
 * Creates the user with its first conversation: the client, why it starts, the proactive message
 * it answers, and the conversation to start when it carries metadata.
 */
@Serializable
data class ConversationRequest(
    val client: ClientDto,
    val intent: ConversationKind,
    val introText: String? = null,
    val conversation: StartConversationRequest? = null,
)
