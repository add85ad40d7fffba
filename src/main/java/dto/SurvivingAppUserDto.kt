package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user that remains after two users were merged.
 */
@Serializable
data class SurvivingAppUserDto(
    @SerialName("_id") val id: String,
    val userId: String,
)
