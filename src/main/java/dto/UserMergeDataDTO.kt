/*
 * Serializable merge record holding the surviving app user and a reason string.
 */
package dto

import kotlinx.serialization.Serializable

@Serializable
data class UserMergeDataDto(
    val survivingAppUser: SurvivingAppUserDto,
    val reason: String,
)
