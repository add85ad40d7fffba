/*
 * Serializable shape of a conversation, with nested participant and message DTOs.
 */
package dto

import app.conversation.model.RoutingStatus
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Only routingStatus has a default (UNKNOWN), so it alone may be missing from input; metadata
 * values use serializers resolved from context at runtime.
 */
@Serializable
public data class ConversationDto(
    val id: String,
    val displayName: String?,
    val description: String?,
    val iconUrl: String?,
    val type: String,
    val isDefault: Boolean,
    val appMakers: List<String>?,
    val appMakerLastRead: Double?,
    val lastUpdatedAt: Double?,
    val participants: List<ParticipantDto>?,
    val messages: List<MessageDto>?,
    val status: String?,
    val metadata: Map<String, @Contextual Any>?,
    val routingStatus: RoutingStatus = RoutingStatus.UNKNOWN,
    val createdAt: Double?
)
