/*
 * Small helpers that close a resource without hiding an earlier error, merge two strings by
 * alternating their characters, and run a blocking coroutine.
 */
package app.support

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

fun closeWithSuppressed(releaseable: AutoCloseable?, error: Throwable?) {
    if (releaseable == null) return
    // When an error is already in flight, a failure from close is attached to it as suppressed, so
    // the original error stays the one reported.
    if (error != null) {
        try {
            releaseable.close()
        } catch (closeError: Throwable) {
            error.addSuppressed(closeError)
        }
    } else {
        releaseable.close()
    }
}

fun String.interleave(second: String): String {
    val finalDiff = length - second.length

    // The receiver may be at most one character longer, as in "ace".interleave("bd") giving
    // "abcde".
    require(finalDiff in 0..1) { "Invalid input received" }

    return buildString(length + second.length) {
        for (index in this@interleave.indices) {
            append(this@interleave[index])
            if (second.length > index) {
                append(second[index])
            }
        }
    }
}

/**
 * Runs [block] with [kotlinx.coroutines.runBlocking] after clearing the current thread's interrupt flag.
 */
fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
    Thread.interrupted()
    return kotlinx.coroutines.runBlocking(EmptyCoroutineContext) { block() }
}
