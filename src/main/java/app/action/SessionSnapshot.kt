package app.action

/**
 * What the store does after an effect: Ends completes the dispatch with a result, Continues
 * dispatches a next action. SessionSnapshot.java is the compiled form of this class and stays out
 * of the build.
 */
sealed class SessionSnapshot {
    abstract val newAccessLevel: AccessLevel?
    abstract val events: List<EventItem>
    abstract val actions: List<InitialState>
}
