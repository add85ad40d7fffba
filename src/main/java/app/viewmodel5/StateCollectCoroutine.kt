package app.viewmodel5

import app.util3.DefaultAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StateCollectCoroutine(
    private val viewModel: BaseDecomposeViewModel,
    private val block: suspend (CoroutineScope) -> Any?
) : suspend (CoroutineScope) -> Any? {
    /**
     * Runs the request on the IO dispatcher and hands back whatever the block returns.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // The cast throws ClassCastException unless the view model was built with
        // DefaultAppDispatchers.
        val dispatcher = (viewModel.dispatchers as DefaultAppDispatchers).io
        return withContext(dispatcher) {
            val wrappedBlock = WrappedBlockCoroutine(block)
            wrappedBlock(this)
        }
    }
}
