package dto

import kotlinx.serialization.Serializable

/**
 * Where a message came from: the source type, and the id the sending client gave it before the
 * server assigned one.
 */
@Serializable
data class MessageSourceDto(
    val type: String? = null,
    val id: String? = null,
    val integrationId: String? = null,
    val localId: String? = null,
)
