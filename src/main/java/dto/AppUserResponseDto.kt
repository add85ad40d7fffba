package dto

import kotlinx.serialization.Serializable

/** The user the server created or logged in, with its settings, conversations and session token. */
@Serializable
data class AppUserResponseDto(
    val settings: UserSettingsDto,
    val appUser: AppUserDto,
    val conversations: List<ConversationDto> = emptyList(),
    val hasMore: Boolean = false,
    val sessionToken: String? = null,
)
