package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A message as sent by the user; each kind of content is a subtype tagged by its type name.
 */
@Serializable
sealed class SendMessageDto {
    abstract val role: String
    abstract val metadata: Map<String, @Contextual Any>?
    abstract val payload: String?
}
