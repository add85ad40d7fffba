package app.util

/** A lazy value for single-threaded (main-thread) use: built on first read, with no lock. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
