package dto

import kotlinx.serialization.Serializable

/**
 * DTO for participant information.
 */
@Serializable
data class ParticipantDto(
  val id: String,
  val appUserId: String,
  val unreadCount: Int?,
  val lastRead: Double?,
)
