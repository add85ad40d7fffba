package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that view models and handlers run on; tests give their own.
 */
interface AppDispatchers {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher

    /** The current time in epoch millis, which the countdowns compare their deadlines with. */
    fun now(): Long = System.currentTimeMillis()
}
