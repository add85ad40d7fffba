package app.core

import app.conversation.model.ActivityEvent

/** An activity (typing, read, queue) arrived for a conversation. */
data class ActivityDataReceived(val activityData: ActivityEvent) : ConversationKitEvent()
