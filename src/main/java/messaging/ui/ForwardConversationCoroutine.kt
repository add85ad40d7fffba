/*
 * Waits for the activity's initialization job, if set, then asks the view model to open the
 * conversation.
 */
package messaging.ui

import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

suspend fun MessagingActivity.forwardConversation(conversationId: String) {
    activityInitJob?.join()
    viewModel?.handleAction(LaunchFromNotificationAction(conversationId))

}
