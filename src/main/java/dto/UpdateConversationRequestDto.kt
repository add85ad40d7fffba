/*
 * Request body pairing a ClientDto with optional, contextually serialized metadata.
 */
package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class UpdateConversationRequestDto(
    val client: ClientDto,
    val metadata: Map<String, @Contextual Any>? = null
)
