/*
 * Holds an integration id, its conversation-list permissions and its wait-time settings.
 */
package app.conversation.model

data class Integration(
    val id: String,
    val canUserCreateMoreConversations: Boolean,
    val canUserSeeConversationList: Boolean,
    val waitTimeConfig: WaitTimeConfig,
)
