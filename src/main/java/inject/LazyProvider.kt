package inject

/**
 * A dependency of a screen's view-model factory: built by [initializer] on the first [get], the
 * same value on every later one.
 */
class LazyProvider(initializer: () -> Any?) {
    private val value by lazy(initializer)

    fun get(): Any? = value
}
