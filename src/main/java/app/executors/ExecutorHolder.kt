package app.executors

import app.support.TaskUtils

import java.util.concurrent.ExecutorService

/**
 * Holds serial executors.
 *
 * [backgroundExecutor] and [lightweightExecutor] are backed by the same executor service; [blockingExecutor] is
 * backed by a separate one.
 *
 * @property backgroundExecutor Backed by the background executor service. Shares it with [lightweightExecutor].
 * @property lightweightExecutor Backed by the background executor service. Shares it with [backgroundExecutor].
 * @property blockingExecutor Backed by the blocking executor service.
 */
internal class ExecutorHolder(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService
) {
    val backgroundExecutor = SerialExecutor(backgroundExecutorService)
    @Suppress("unused")
    val lightweightExecutor = SerialExecutor(backgroundExecutorService)

    init {
        // Initializers run in declaration order. This call runs after the two background executors
        // exist and before blockingExecutor is created.
        TaskUtils.completedTask(null)
    }

    val blockingExecutor = SerialExecutor(blockingExecutorService)

    companion object {
        // Created once with the companion and shared by every holder.
        internal val pinningThreadChecks = PinningThreadChecks()

        /** Checks that the current thread is a background thread. */
        internal fun checkBackgroundThread() {
            PinningThreadChecks.checkThread(
                pinningThreadChecks::isBackgroundThread,
                ThreadPolicy.defaultPolicy
            )
        }
    }
}
