package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that view models and handlers run on; tests give their own.
 */
interface AppDispatchers {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
}
