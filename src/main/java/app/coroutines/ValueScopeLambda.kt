/*
 * Publishes the channel into the source's current state until its close signal completes, then
 * clears it, even on cancellation or failure.
 */
package app.coroutines

class ValueScopeLambda(
    private val source: ContentStateHolder,
    private val scope: CloseableChannel,
) {
    suspend operator fun invoke() {
        val state = source.currentState
        try {
            state.setValue(scope)
            scope.closeSignal.await()
        } finally {
            state.setValue(null)
        }
    }
}
