package app.realtime

import app.conversation.model.ConversationStatus
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The conversation a realtime event belongs to: its id, its time in epoch seconds, and for
 * "conversation:update" events its new status and metadata.
 */
@Serializable
internal data class AgreementsRequestEvent(
    @SerialName("_id") val id: String? = null,
    val timestamp: Double? = null,
    val status: ConversationStatus? = null,
    val metadata: Map<String, @Contextual Any>? = null,
)
