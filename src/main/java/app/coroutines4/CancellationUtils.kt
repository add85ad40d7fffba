/*
 * Declares five ConcurrentCache values, each built with the argument 10, plus an extension that
 * walks nested CancellationException causes down to the first other cause.
 */
package app.coroutines4

import fingerprint.ConcurrentCache
import java.util.concurrent.CancellationException

val firstCache: ConcurrentCache = ConcurrentCache(10)
val secondCache: ConcurrentCache = ConcurrentCache(10)
val thirdCache: ConcurrentCache = ConcurrentCache(10)
val fourthCache: ConcurrentCache = ConcurrentCache(10)
val fifthCache: ConcurrentCache = ConcurrentCache(10)

fun Throwable.unwrapCancellation(): Throwable {
    var rootCause: Throwable? = this
    while (rootCause is CancellationException) {
        // A cancellation that is its own cause cannot be unwrapped further.
        if (rootCause == rootCause.cause) {
            return this
        }
        rootCause = rootCause.cause
    }
    // If the chain ends in a cancellation with no cause, rootCause is null and the original
    // throwable is returned.
    return rootCause ?: this
}
