/*
 * Runnable that resumes a coroutine with a future's outcome; when it runs as the future's listener
 * the future is already done, so get returns without blocking.
 */
package app.events2

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * mode is set only by constructor parameter order: continuation first gives 0, future first gives
 * 1.
 */
class FutureResumer<T> private constructor(
    private val mode: Int,
    private val future: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>
) : Runnable {
    constructor(
        continuation: CancellableContinuation<T>,
        future: ListenableFuture<T>
    ) : this(0, future, continuation)

    constructor(
        futureToObserve: ListenableFuture<T>,
        continuation: CancellableContinuation<T>
    ) : this(1, futureToObserve, continuation)

    override fun run() {
        if (mode == 0) {
            try {
                // Mode 0 passes any exception through unchanged, so a failed future arrives as
                // ExecutionException and a cancelled one as CancellationException.
                continuation.resume(future.get())
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        } else {
            // Mode 1 cancels the continuation when the future was cancelled and unwraps
            // ExecutionException to its cause.
            if (future.isCancelled) {
                continuation.cancel(null)
            } else {
                try {
                    continuation.resume(Uninterruptibles.getUninterruptibly(future))
                } catch (e: ExecutionException) {
                    continuation.resumeWithException(e.cause!!)
                }
            }
        }
    }
}
