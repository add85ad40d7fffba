package app.defaults

/**
 * The lazies that a graph holder made from a bare Context (app.di2.AppComponent's second
 * constructor) starts its transaction ([primary]) and wallet ([secondary]) slots with: they hold
 * no component holder.
 */
object DefaultValues {
    @JvmField
    val primary: Lazy<Any?> = lazyOf(null)

    @JvmField
    val secondary: Lazy<Any?> = lazyOf(null)
}
