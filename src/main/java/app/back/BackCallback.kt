/*
 * Bundles one back-handling registration with a priority, optional start, progress and cancel
 * hooks and a press hook, where each isEnabled write is pushed to every function in cancellables.
 */
package app.back
import app.back.lambda.ObservedValue

class BackCallback(
    enabled: Boolean,
    priority: Int,
    onBackStarted: ((BackEvent2) -> Unit)?,
    onBackProgressed: ((BackEvent2) -> Unit)?,
    onCancelled: (() -> Unit)?,
    onPressed: () -> Unit,
) {

    private val enabledState: ObservedValue<Boolean> =
        ObservedValue(0, enabled, this)


    var isEnabled: Boolean by enabledState

    /**
     * BackDispatcher replaces this set on register and removal, and every entry must be callable
     * as (Boolean) -> Unit.
     */
    var cancellables: Any? = emptySet<Any>()

    val priority: Int = priority

    val onBackStarted = onBackStarted

    val onBackProgressed: ((BackEvent2) -> Unit)? =
        onBackProgressed

    val onCancelled: (() -> Unit)? = onCancelled

    val onPressed = onPressed


}
