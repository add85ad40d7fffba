/*
 * A session snapshot that carries events, follow-up actions and a required nextAction; its access
 * level is fixed at null and cannot be set through the constructor.
 */
package app.action

class Continues(
    override val events : List<EventItem>,
    override val actions: List<InitialState> = emptyList(),
    val nextAction: InitialState
) : SessionSnapshot() {

    /**
     * Never set by the constructor, so a Continues never changes the access level.
     */
    override val newAccessLevel: AccessLevel? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Continues) return false

        // Both sides are Continues, whose access level is always null, so this check never decides
        // the outcome.
        if (newAccessLevel != other.newAccessLevel) return false
        if (events != other.events) return false
        if (actions != other.actions) return false
        if (nextAction != other.nextAction) return false

        return true
    }

    override fun hashCode(): Int {
        // Leaving newAccessLevel out of the hash still agrees with equals, because that field is
        // null on every instance.
        var result = events.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + nextAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "Continues(newAccessLevel=$newAccessLevel, events=$events, actions=$actions, nextAction=$nextAction)"
    }
}
