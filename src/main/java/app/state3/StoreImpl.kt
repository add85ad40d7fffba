/*
 * Exposes the Ref cells built by createStore as a store; reads, dispatches, subscriptions and
 * reducer swaps all share them, so a change made through one is seen by the others.
 */
package app.state3

import kotlin.jvm.internal.Ref

public class StoreImpl(
    sIsDispatching: Ref.BooleanRef,
    sState: Ref.ObjectRef<Any?>,
    sREducer: Ref.ObjectRef<(Any?, Any) -> Any?>,
    sNextListeners: Ref.ObjectRef<MutableList<() -> Unit>>,
    sListeners: Ref.ObjectRef<MutableList<() -> Unit>>
) : ElbeTraStateHolder {
    private val stateProvider = StateProvider(sIsDispatching, sState)

    /**
     * Runs the shared top-level dispatch and returns the action; setOnToggle may replace this, and
     * getOnSubmit returns whichever is current.
     */
    private var dispatch: (Any) -> Any = { action ->
        dispatch(sIsDispatching, sState, sREducer, sNextListeners, sListeners, action)
        action
    }

    private val subscribe = ListenerSubscriber(sIsDispatching, sNextListeners, sListeners)

    /**
     * Swaps the reducer, then dispatches ModeOption.SECOND through the top-level dispatch
     * directly, bypassing any function set by setOnToggle.
     */
    private val replaceReducer: ((Any?, Any) -> Any?) -> Unit = { nextReducer ->
        sREducer.element = nextReducer
        dispatch(sIsDispatching, sState, sREducer, sNextListeners, sListeners, ModeOption.SECOND)
    }

    override fun getOnToggle() = subscribe

    override fun setOnToggle(value: (Any) -> Any) {
        dispatch = value
    }

    override fun getOnDismiss() = replaceReducer
    override fun getOnSubmit() = dispatch
    override fun getOnRetry() = stateProvider

    override fun getState() = stateProvider()
}
