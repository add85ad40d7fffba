package dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless both the realtime and typing keys are present.
 */
@Serializable
data class UserSettingsDto(
    val realtime: ProfileData2,
    val typing: TypingSettingsDto,
)
