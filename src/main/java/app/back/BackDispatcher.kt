/*
 * Keeps the registered BackCallbacks and routes back-gesture progress and presses to one of them,
 * chosen by findLastEnabled unless activeHolder already holds one. Registering attaches
 * cancellableListener to the callback, and removal detaches it, so later isEnabled writes reach
 * the dispatcher only while the callback is registered. Both paths recompute whether any callback
 * is enabled and notify enabledListeners only when that answer flips.
 */
package app.back

import app.support.findLastEnabled
import app.ui.content.ConstraintAnchor
import app.ui.exchange.StateActionHandler

class BackDispatcher : DismissAction {
    /**
     * Stored as Any? and cast on each use, and each change builds a new set, so a registration is
     * never present twice.
     */
    private var callbacks: Any? = emptySet<BackCallback>()
    private var hasEnabled = false
    private var enabledListeners = callbacks

    private var activeHolder: ConstraintAnchor? = null

    val cancellableListener = StateActionHandler(1, this)

    override fun hasCallback(callback: BackCallback): Boolean =
        callback in callbacks as Set<*>

    override fun addCallback(callback: BackCallback) {
        // A duplicate registration throws IllegalStateException before any state changes.
        check(callback !in callbacks as Set<*>) { "Callback is already registered" }
        callbacks = callbacks as Set<BackCallback> + callback
        callback.cancellables = callback.cancellables as Set<Any?> + cancellableListener
        updateEnabledState()
    }

    override fun removeCallback(callback: BackCallback) {
        check(callback in callbacks as Set<*>) { "Callback is not registered" }
        callbacks = callbacks as Set<BackCallback> - callback
        callback.cancellables = callback.cancellables as Set<Any?> - cancellableListener

        // If the removed callback is bound to the current gesture, it is unbound before
        // onCancelled runs, so the next progress event selects a callback again.
        if (callback == activeHolder?.callback) {
            activeHolder?.callback = null
            callback.onCancelled?.invoke()
        }

        updateEnabledState()
    }

    fun dispatchBackPressed() {
        val callback = activeHolder?.callback as BackCallback? ?: findLastEnabled(callbacks as Iterable<BackCallback>)
        // The gesture ends here, so the next gesture starts with no bound callback. If nothing is
        // found, the press is dropped.
        activeHolder = null
        callback?.onPressed?.invoke()
    }

    private fun anyEnabled(): Boolean = (callbacks as Iterable<BackCallback>).any { it.isEnabled }



    /**
     * hasEnabled starts false, so an empty dispatcher never notifies. The first enabled
     * registration flips it to true and fires once, and later adds fire nothing.
     */
    internal fun updateEnabledState() {
        val newState = anyEnabled()
        if (hasEnabled != newState) {
            hasEnabled = newState
            (enabledListeners as Iterable<(Boolean) -> Unit>).forEach { it(hasEnabled) }
        }
    }

    fun dispatchBackProgress(backEvent: BackEvent2) {
        val holder = activeHolder
        if (holder != null) {
            // The first progress event picks the callback and replays the stored start event to it.
            if (holder.callback == null) {
                // When nothing is enabled, holder.callback stays null and the next progress event
                // retries the selection.
                val callback = findLastEnabled(callbacks as Iterable<BackCallback>)
                holder.callback = callback
                if (callback != null) {
                    val startEvent = holder.event as BackEvent2
                    callback.onBackStarted?.invoke(startEvent)
                }
            }
            (holder.callback as BackCallback?)?.onBackProgressed?.invoke(backEvent)
        }
    }

}
