/*
 * Carries an activity event, optionally paired with its conversation, as an InitialState value
 * that compares, hashes and prints by both fields.
 */
package app.action

import app.conversation.model.ActivityEvent
import app.conversation.model.Conversation

class ActivityEventReceived(
    val activityEvent: ActivityEvent,
    val conversation: Conversation? = null,
) : InitialState() {
    /**
     * Equality rests on activityEvent and conversation; hashCode below uses the same fields to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityEventReceived) return false

        if (activityEvent != other.activityEvent) return false
        if (conversation != other.conversation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activityEvent.hashCode()
        // A null conversation hashes as 0, so an event without a conversation still gets a stable
        // hash built from the event's hash alone.
        result = 31 * result + (conversation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityEventReceived(activityEvent=$activityEvent, conversation=$conversation)"
    }
}
