/*
 * Realtime and typing settings; typing is serialized by its own serializer.
 */
package dto

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsDto(
    val realtime: RealtimeSettingsDto,
    val typing: @Serializable(with = TypingSettingsDtoSerializer::class) TypingSettingsDto,
)
