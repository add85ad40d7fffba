package app.defaults

/**
 * What a graph holder made from a bare Context (app.di2.AppComponent's second constructor) keeps
 * in its application slot: it stands for "no application bound", so that holder builds no graph.
 */
object DefaultOptions {
    @JvmField
    val instance: Any = DefaultOptions
}
