package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The author of a message or activity sent by this client: the sending client, the app user id,
 * the author role and the display name.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.AuthorDto")
data class AuthorDto(
    val client: ClientDto? = null,
    val appUserId: String,
    val role: String,
    val displayName: String? = null,
)
