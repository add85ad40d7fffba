package app.analytics2

import kotlinx.coroutines.launch

/**
 * Hears the messaging client's user changes: the first time a user is signed in, runs the
 * registrar's pending push-token action (PendingActionRunner) in the application scope.
 */
class InitialState(private val registrar: PushTokenRegistrar) : (String?) -> Unit {

    override fun invoke(jwt: String?) {
        if (jwt == null || registrar.registered) return
        registrar.registered = true
        registrar.job?.cancel(null)
        registrar.job = registrar.applicationScope.launch(block = PendingActionRunner(registrar))
    }
}
