package app.action

class Continues(
    val events : List<EventItem>,
    val supplementaryActions: List<InitialState> = emptyList(),
    val followingAction: InitialState
) : SessionSnapshot() {

    /**
     * Never set by the constructor, so getStatus always returns null for a Continues.
     */
    val newAccessLevel: AccessLevel? = null

    override fun getMessages(): List<EventItem> {
        return events
    }

    override fun getStatus(): AccessLevel? {
        return newAccessLevel
    }

    override fun getDanglingDeliveries(): List<InitialState> {
        return supplementaryActions
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Continues) return false

        if (newAccessLevel != other.newAccessLevel) return false
        if (events != other.events) return false
        if (supplementaryActions != other.supplementaryActions) return false
        if (followingAction != other.followingAction) return false

        return true
    }

    /**
     * newAccessLevel is left out of the hash. It is always null, so equal instances still hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = events.hashCode()
        result = 31 * result + supplementaryActions.hashCode()
        result = 31 * result + followingAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "Continues(newAccessLevel=$newAccessLevel, events=$events, supplementaryActions=$supplementaryActions, followingAction=$followingAction)"
    }
}
