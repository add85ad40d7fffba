package app.state3

import kotlin.jvm.internal.Ref

/**
 * The store's subscribe (StoreImpl's onToggle): adds the listener to the pending list, which
 * createStore's dispatch makes current before it notifies, and returns its UnsubscribeListener.
 */
public class ListenerSubscriber(
    private val isDispatching: Ref.BooleanRef,
    private val nextListeners: Ref.ObjectRef<MutableList<() -> Unit>>,
    private val listeners: Ref.ObjectRef<MutableList<() -> Unit>>,
) : (() -> Unit) -> () -> Unit {
    override fun invoke(listener: () -> Unit): () -> Unit {
        // Refused while the reducer runs, as UnsubscribeListener refuses the removal.
        if (isDispatching.element) {
            throw IllegalStateException("You may not call store.subscribe() while the reducer is executing.")
        }

        val isSubscribed = Ref.BooleanRef()
        isSubscribed.element = true

        // A dispatch may be iterating the shared list, so the addition goes to a fresh copy.
        if (nextListeners.element === listeners.element) {
            nextListeners.element = listeners.element.toMutableList()
        }
        nextListeners.element.add(listener)

        return UnsubscribeListener(isSubscribed, isDispatching, nextListeners, listener, listeners)
    }
}
