package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that view models and handlers run on; tests give their own.
 */
interface AppDispatchers {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher

    /** The dispatcher for work that is not IO (the currency sync reads its stored list on it). */
    val defaultDispatcher: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Default

    /** The data sources' dispatcher (the stored fiat wallets are read on it): [io]. */
    val dispatcher: CoroutineDispatcher get() = io

    /** The current time in epoch millis, which the countdowns compare their deadlines with. */
    fun now(): Long = System.currentTimeMillis()
}
