package login

import dto.ClientDto
import kotlinx.serialization.Serializable

/** Logs in the user userId from client; a platform id is only sent with an auth token. */
@Serializable
data class StartConversationData(
    val client: ClientDto,
    val userId: String,
    val platformId: String?,
    val authToken: String?,
)
