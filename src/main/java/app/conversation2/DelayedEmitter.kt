/*
 * Waits ten seconds and, if the scope is still active, passes a TimeoutAction carrying eventId to
 * emitter.n.
 */
package app.conversation2

import com.google.crypto.tink.internal.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DelayedEmitter(
    val emitter: q_2,
    val eventId: String,
) {
    suspend fun run(scope: CoroutineScope) {
        delay(10_000L)
        if (scope.isActive) {
            emitter.n(
                TimeoutAction(eventId),
            )
        }
    }
}
