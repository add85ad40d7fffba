/*
 * A session snapshot that finishes with a result. Every field has a default, so Ends() has no
 * access level, no events and no actions, and its result is an ErrorHolder of ErrorKind.UNKNOWN.
 */
package app.action

import app.core.ActionResult
import app.core.ErrorHolder
import app.core.ConversationKitError as ErrorKind

class Ends(
    override val newAccessLevel: AccessLevel? = null,
    override val events: List<EventItem> = emptyList(),
    override val actions: List<InitialState> = emptyList(),
    val result: ActionResult = ErrorHolder(ErrorKind.UNKNOWN)
) : SessionSnapshot() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ends) return false

        if (newAccessLevel != other.newAccessLevel) return false
        if (events != other.events) return false
        if (actions != other.actions) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // All four fields count toward the hash, in the order equals compares them, and a null
        // access level contributes 0.
        var hash = newAccessLevel?.hashCode() ?: 0
        hash = 31 * hash + events.hashCode()
        hash = 31 * hash + actions.hashCode()
        hash = 31 * hash + result.hashCode()
        return hash
    }

    override fun toString(): String {
        return "Ends(newAccessLevel=$newAccessLevel, events=$events, actions=$actions, result=$result)"
    }
}
