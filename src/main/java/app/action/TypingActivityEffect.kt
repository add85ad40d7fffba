package app.action

import app.conversation.model.ActivityEvent

/**
 * Someone in a conversation started or stopped typing, or read it.
 */
internal data class TypingActivityEffect(val activityEvent: ActivityEvent) : Event()
