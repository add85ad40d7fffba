package app.payment3

import Cq.D_2
import Cq.o

/**
 * Waits 2 seconds and then calls [onDelayFinished].
 */
public class DelayedAction(private val onDelayFinished: () -> Unit) {
    public suspend operator fun invoke(scope: D_2) {
        o(2000L)
        // Runs only after o(2000L) returns; an exception there skips it.
        onDelayFinished.invoke()
    }
}
