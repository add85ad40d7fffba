/*
 * Serializable Faye message body; message and activity default to null when absent.
 */
package app.realtime

import dto.MessageDto
import kotlinx.serialization.Serializable

@Serializable
internal data class WsFayeMessageDto(
    val type: String,
    val conversation: AgreementsRequestEvent,
    val message: MessageDto? = null,
    val activity: OpenedFrom? = null
)
