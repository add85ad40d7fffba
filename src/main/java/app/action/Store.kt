package app.action

import app.core.ConversationKitResult

/**
 * Takes actions to the conversation store and returns each action's result, typed by the caller.
 */
internal interface Store {
    suspend fun <T> dispatch(action: Action): ConversationKitResult<T>
}
