/*
 * Passes its scope to the wrapped block and returns the block's result unchanged.
 * StateCollectCoroutine invokes it inside the IO context.
 */
package app.viewmodel5

import kotlinx.coroutines.CoroutineScope

class WrappedBlockCoroutine(
    private val block: suspend (CoroutineScope) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        return block(coroutineScope)
    }
}
