/*
 * Action that opens a conversation directly; handleAction reads conversationId and takes the
 * proactive ID from saved state.
 */
package messaging.ui

internal data class LaunchFromNotificationAction(val conversationId: String?, val proactiveId: Int? = null) : CameraConfig {
    override fun toString(): String =
        "LaunchConversationScreenFromNotification(conversationId=$conversationId, proactiveId=$proactiveId)"
}
