package app.action

import app.conversation.model.ActivityData

/**
 * An activity (typing, read) was sent for conversationId.
 */
internal data class ActivitySentEffect(val activityData: ActivityData, val conversationId: String) : Event()
