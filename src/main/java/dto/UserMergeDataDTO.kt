package dto

import kotlinx.serialization.Serializable

/**
 * Both fields are required, so a payload missing either fails to decode.
 */
@Serializable
data class UserMergeDataDTO(
    val survivingAppUser: SurvivingAppUserDto,
    val reason: String,
)
