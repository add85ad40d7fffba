/*
 * Rebuilds a store through createStore with no enhancer, ignoring the third argument.
 */
package app.state3

public val CreateStoreEnhancer: ((Any?, Any) -> Any?, Any?, Any?) -> ElbeTraStateHolder =
    { sReducer, sPreloadedState, _ ->
        createStore(sReducer, sPreloadedState, null)
    }
