/*
 * Removes one listener from the pending list, refusing while a reducer is running.
 */
package app.state3

import kotlin.jvm.internal.Ref

public class UnsubscribeListener(
    private val isSubscribed: Ref.BooleanRef,
    private val isDispatching: Ref.BooleanRef,
    private val nextListeners: Ref.ObjectRef<MutableList<() -> Unit>>,
    private val listener: () -> Unit,
    private val listeners: Ref.ObjectRef<MutableList<() -> Unit>>,
) : () -> Unit {
    override fun invoke() {
        if (isDispatching.element) {
            throw IllegalStateException("You may not unsubscribe from a store listener while the reducer\nis executing. See \nhttps://www.reduxkotlin.org/api/store#subscribelistener-storesubscriber\nfor more details.")
        }

        isSubscribed.element = false

        // Copy before removing when both cells share one list, so the list dispatch is iterating
        // stays unchanged; removal takes effect from the next dispatch.
        if (nextListeners.element === listeners.element) {
            nextListeners.element = listeners.element.toMutableList()
        }

        // indexOf compares by equality, so only the first matching listener is removed.
        val index = nextListeners.element.indexOf(listener)
        // On a second call indexOf gives -1 and nothing is removed.
        if (index >= 0) nextListeners.element.removeAt(index)
    }
}
