package app.core

import app.support2.ResultUnwrapper

/** A proactive message was sent, opened or replied to (activityEvent says which). */
data class ActivityEventReceived(val activityEvent: ResultUnwrapper) : ConversationKitEvent()
