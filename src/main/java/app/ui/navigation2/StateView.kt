package app.ui.navigation2

/**
 * What the screen bases (BaseScreenFragment, BaseMviFragment, NavigationActivity) give to state
 * bindings: binder gets mapper's value of each state the view model holds, while the view is shown.
 */
interface StateBinder {
    fun <T> bindMapped(mapper: (Any?) -> T, binder: (T) -> Unit)
}

/**
 * The state type S of a screen on a non-generic base: the screen names StateView<S> among its
 * supertypes, and its bindings read the state as S. A state of another type throws
 * ClassCastException in the mapper.
 */
@Suppress("UNCHECKED_CAST")
interface StateView<S> : StateBinder {

    fun <T> collectAndBind(mapper: (S) -> T, binder: (T) -> Unit) = bindMapped({ mapper(it as S) }, binder)

    fun <T> observeState(mapper: (S) -> T, binder: (T) -> Unit) = bindMapped({ mapper(it as S) }, binder)

    fun <T> observe(mapper: (S) -> T, binder: (T) -> Unit) = bindMapped({ mapper(it as S) }, binder)

    fun <T> onCollectLatest(mapper: (S) -> T, binder: (T) -> Unit) = bindMapped({ mapper(it as S) }, binder)

    fun <T> bindState(mapper: S.() -> T, binder: (T) -> Unit) = bindMapped({ (it as S).mapper() }, binder)

    fun <T> collectMapped(dataMapper: (S) -> T, listCollector: (T) -> Unit) = bindMapped({ dataMapper(it as S) }, listCollector)
}
