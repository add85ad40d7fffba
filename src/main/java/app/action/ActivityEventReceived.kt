package app.action

import app.conversation.model.ActivityEvent

class ActivityEventReceived(
    val activityEvent: ActivityEvent,
) : InitialState() {
    /**
     * Equality rests on activityEvent alone; hashCode below uses the same field to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityEventReceived) return false

        if (activityEvent != other.activityEvent) return false

        return true
    }

    override fun hashCode(): Int = activityEvent.hashCode()
    override fun toString(): String = "ActivityEventReceived(activityEvent=$activityEvent)"
}
