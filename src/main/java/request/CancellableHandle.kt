package request

/** A started request that can be cancelled; disposing twice does nothing more. */
interface CancellableHandle {
    fun dispose()
}
