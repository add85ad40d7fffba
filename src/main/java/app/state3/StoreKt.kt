/*
 * Builds a store and runs each dispatch: reduce while flagged as dispatching, then notify
 * listeners, with all mutable state kept in shared Ref cells.
 */
package app.state3

import kotlin.jvm.internal.Ref

public fun createStore(
    reducer: (Any?, Any) -> Any?,
    preloadedState: Any?,
    storeEnhancer: ((((Any?, Any) -> Any?, Any?, Any?) -> ElbeTraStateHolder) -> ((Any?, Any) -> Any?, Any?, Any?) -> ElbeTraStateHolder)? = null
): ElbeTraStateHolder {
    if (storeEnhancer != null) {
        // CreateStoreEnhancer calls back here with a null enhancer, so the inner call builds a
        // plain store.
        return storeEnhancer(CreateStoreEnhancer)(reducer, preloadedState, null)
    }

    val sREducer = Ref.ObjectRef<(Any?, Any) -> Any?>()
    sREducer.element = reducer
    val sState = Ref.ObjectRef<Any?>()
    sState.element = preloadedState
    val sListeners = Ref.ObjectRef<MutableList<() -> Unit>>()
    sListeners.element = ArrayList()
    val sNextListeners = Ref.ObjectRef<MutableList<() -> Unit>>()
    // Both cells start on one list; unsubscribing copies it before removing, so a list being
    // iterated is not changed.
    sNextListeners.element = sListeners.element
    val sIsDispatching = Ref.BooleanRef()

    // Runs the reducer once, so the returned store holds reducer(preloadedState, INIT).
    dispatch(sIsDispatching, sState, sREducer, sNextListeners, sListeners, ModeOption.INIT)

    return StoreImpl(sIsDispatching, sState, sREducer, sNextListeners, sListeners)
}

public fun dispatch(
    sIsDispatching: Ref.BooleanRef,
    sState: Ref.ObjectRef<Any?>,
    sREducer: Ref.ObjectRef<(Any?, Any) -> Any?>,
    sNextListeners: Ref.ObjectRef<MutableList<() -> Unit>>,
    sListeners: Ref.ObjectRef<MutableList<() -> Unit>>,
    action: Any
) {
    if (action is Function<*>) {
        throw IllegalArgumentException("Actions must be plain objects. Use custom middleware for async \nactions.")
    }

    try {
        // The finally clears the flag even if the reducer throws; state then keeps its old value
        // and no listener runs.
        sIsDispatching.element = true
        sState.element = sREducer.element(sState.element, action)
    } finally {
        sIsDispatching.element = false
    }

    // the pending listener list becomes the current one before notifying
    val listeners = sNextListeners.element
    sListeners.element = listeners
    listeners.forEach { it.invoke() }
}
