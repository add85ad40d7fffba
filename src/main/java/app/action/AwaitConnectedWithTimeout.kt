/*
 * Suspends until the holder's tertiary status flow reports CONNECTED, and throws TimeoutException
 * if that does not happen within timeoutMillis.
 */
package app.action

import app.core.TaggedHolder
import connection.ConnectionStatus
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class AwaitConnectedWithTimeout(
    private val manager: TaggedHolder,
    private val timeoutMillis: Long
) {
    suspend fun await() {
        // Runs before the status check on every call, so it also runs when already connected.
        manager.registerNetworkCallback()
        // Returns at once if already connected, so no timeout is started.
        if (manager.tertiary.value == ConnectionStatus.CONNECTED) {
            return
        }

        // withTimeoutOrNull gives null on expiry, so true marks success; a timeoutMillis of zero
        // or less gives null immediately.
        val result = withTimeoutOrNull(timeoutMillis) {
            manager.tertiary.first { it == ConnectionStatus.CONNECTED }
            true
        }

        if (result != true) {
            throw TimeoutException("Failed to connect within $timeoutMillis ms")
        }
    }
}
