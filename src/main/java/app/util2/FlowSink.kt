package app.util2

/** The sink that TaggedHolder(11) holds; its release() releases the sink's [state]. */
interface FlowSink {
    val state: State

    /** What a sink releases; it may be released only once it is ready. */
    interface State {
        val isReady: Boolean

        fun release()
    }

    companion object {
        @JvmStatic
        fun requireReady(state: State) {
            check(state.isReady) { "Released before it was ready" }
        }
    }
}
