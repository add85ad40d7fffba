package app.events2

import coil3.util.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import pelvaVex.StartOnceFlow

/**
 * mode records which constructor was used. handleException casts payload back to the type that
 * goes with that mode.
 */
class ScopeErrorHandler private constructor(
    private val mode: Int,
    private val payload: Any
) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
),
    CoroutineExceptionHandler {
    constructor(startOnceFlow: StartOnceFlow<*>) : this(4, startOnceFlow)

    constructor(logger: Logger) : this(8, logger)

    /**
     * Receives exceptions not caught by coroutines whose context holds this element. Most modes
     * only log them against the payload.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        when (mode) {
            // Mode 4 does not log. It clears started so the flow can be started again.
            4 -> {
                val eventViewModel = payload as StartOnceFlow<*>
                eventViewModel.started.set(false)
            }

            8 -> {
                (payload as Logger).log("RealImageLoader", Logger.Level.Error, null, exception)
            }

            else -> {}
        }
    }
}
