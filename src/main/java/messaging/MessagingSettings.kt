/*
 * Immutable settings for a messaging integration: branding text, a logo URL, light and dark colour
 * themes, and flags for conversation, attachment and analytics features. Only integrationId may be
 * null.
 */
package messaging

data class MessagingSettings(
    val integrationId: String?,
    val enabled: Boolean,
    val brand: String,
    val title: String,
    val description: String,
    val logoUrl: String,
    val lightTheme: ColorTheme,
    val darkTheme: ColorTheme,
    val canUserCreateMoreConversations: Boolean,
    val isMultiConversationsEnabled: Boolean,
    val hipaaAttachmentFlag: Boolean,
    val identifier: String,
    val canUserSeeConversationList: Boolean,
    val shouldTrackInternalAnalyticEvents: Boolean,
    val isMultiAttachmentsEnabled: Boolean
)
