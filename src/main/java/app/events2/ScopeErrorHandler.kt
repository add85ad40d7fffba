/*
 * Coroutine exception handler that routes an uncaught coroutine failure to one of several owners,
 * chosen by the constructor that built it. Each public constructor stores a mode tag with its
 * argument, and handleException switches on that tag and casts the stored payload back to the
 * matching type. Most branches log the exception; one hands it to a dispatcher and one only resets
 * a started flag.
 */
package app.events2

import app.actions.LambdaDispatcher
import app.holder.TaggedHolder
import app.input.ui.InputFieldView
import logging.logError
import logging.logException
import app.ui.viewmodel.SocketManager
import app.ui2.JobScopeHolder
import app.viewmodel5.BaseDecomposeViewModel
import app.viewmodel5.BaseViewModel
import coil3.util.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import pelvaVex.StartOnceFlow

/**
 * Keyed as CoroutineExceptionHandler, so adding it to a context with + replaces any handler
 * already there.
 */
class ScopeErrorHandler private constructor(
    private val mode: Int,
    private val payload: Any
) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
),
    CoroutineExceptionHandler {
    /**
     * Tags do not follow declaration order, and TaggedHolder's 9 is handled by the else branch, so
     * any tag outside 0 to 8 is treated as a TaggedHolder.
     */
    constructor(holder: TaggedHolder) : this(9, holder)

    constructor(fragment: QrScannerFragment) : this(0, fragment)

    constructor(inputFieldView: InputFieldView) : this(1, inputFieldView)

    constructor(dispatcher: LambdaDispatcher) : this(3, dispatcher)

    constructor(jobScopeHolder: JobScopeHolder) : this(2, jobScopeHolder)

    constructor(startOnceFlow: StartOnceFlow<*>) : this(4, startOnceFlow)

    constructor(socketManager: SocketManager) : this(5, socketManager)

    constructor(viewModel: BaseDecomposeViewModel) : this(6, viewModel)

    constructor(viewModel: BaseViewModel) : this(7, viewModel)

    constructor(logger: Logger) : this(8, logger)

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        when (mode) {
            0 -> {
                (payload as QrScannerFragment).logException(exception)
            }

            1 -> {
                (payload as InputFieldView).logException(exception)
            }

            2 -> {
                (payload as JobScopeHolder).logException(exception)
            }

            3 -> {
                (payload as LambdaDispatcher).invoke(exception)
            }

            4 -> {
                // This branch drops the exception and only sets the flow's started flag to false.
                val eventViewModel = payload as StartOnceFlow<*>
                eventViewModel.started.set(false)
            }

            5 -> {
                (payload as SocketManager).logException(exception)
            }

            6 -> {
                (payload as BaseDecomposeViewModel).logError("Error on scope", exception)
            }

            7 -> {
                (payload as BaseViewModel).logError("Error on scope", exception)
            }

            // Logged under the fixed tag RealImageLoader at Error level with no message text.
            8 -> {
                (payload as Logger).log("RealImageLoader", Logger.Level.Error, null, exception)
            }
            else -> {
                (payload as TaggedHolder).logException(exception)
            }
        }
    }
}
