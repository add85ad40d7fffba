/*
 * Models a conversations response; its pagination field is read and written by a custom
 * serializer, and app users are keyed by string.
 */
package dto

import kotlinx.serialization.Serializable

@Serializable
data class ConversationsResponseDto(
    val settings: UserSettingsDto,
    val conversations: List<ConversationDto>,
    val conversationsPagination: @Serializable(with = ConversationsPaginationDtoSerializer::class) ConversationsPaginationDto,
    val appUser: AppUserDto,
    val appUsers: Map<String, AppUserDto>,
)
