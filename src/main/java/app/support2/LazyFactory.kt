package app.support2

/**
 * Builds the lazily created parts of screens and components: the initializer runs once, on the
 * first read of value, under a lock.
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
