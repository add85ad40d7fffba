package app.viewmodel5

import Cq.D_2

// Runs the action with the given scope as its receiver.
public suspend fun <R> forwardAction(scope: D_2, action: suspend D_2.() -> R): R {
    // Nothing is caught here, so the action's result and exceptions pass straight through.
    return action.invoke(scope)
}
