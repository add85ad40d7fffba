package app.viewmodel5

import kotlinx.coroutines.CoroutineScope

// Runs the action with the given scope as its receiver.
public suspend fun <R> forwardAction(scope: CoroutineScope, action: suspend CoroutineScope.() -> R): R {
    // Nothing is caught here, so the action's result and exceptions pass straight through.
    return action.invoke(scope)
}
