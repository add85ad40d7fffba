package app.state3

import kotlin.jvm.internal.Ref

/**
 * The store's state getter (StoreImpl's onRetry and getState): the current state from the shared
 * cell, refused while the reducer runs, when the cell holds a state half made.
 */
public class StateProvider(
    private val isDispatching: Ref.BooleanRef,
    private val state: Ref.ObjectRef<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        if (isDispatching.element) {
            throw IllegalStateException("You may not call store.getState() while the reducer is executing.")
        }
        return state.element
    }
}
