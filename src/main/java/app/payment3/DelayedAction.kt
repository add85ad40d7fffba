package app.payment3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 2 seconds and then calls [onDelayFinished].
 */
public class DelayedAction(private val onDelayFinished: () -> Unit) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        delay(2000L)
        // Runs only after delay(2000L) returns; an exception there skips it.
        onDelayFinished.invoke()
    }
}
