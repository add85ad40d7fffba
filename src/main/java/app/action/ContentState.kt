package app.action

/**
 * Takes actions to the conversation store. ContentState.java is the compiled form of this
 * interface and stays out of the build: Kotlin calls dispatch as a suspending function.
 */
interface ContentState {
    suspend fun dispatch(newState: SessionState2): Any?
}
