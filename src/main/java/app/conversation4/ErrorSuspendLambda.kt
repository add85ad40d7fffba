/*
 * A suspending block, run with a coroutine scope, that never completes normally and only ends when
 * its coroutine is cancelled.
 */
package app.conversation4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

internal class ErrorSuspendLambda(
    private val owner: ImageGatheringInteractor,
    private val error: java.lang.Exception
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns only by throwing CancellationException once cancelled.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until the surrounding coroutine is cancelled.
        awaitCancellation()
    }
}
