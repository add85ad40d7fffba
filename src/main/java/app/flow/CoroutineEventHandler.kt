package app.flow

import app.dispatchers.AppDispatchers
import pelvaVex.SuspendWrapper
import com.jalronex.application.ui.base.events.BaseEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class CoroutineEventHandler(
    public val dispatchers: AppDispatchers,
    public val scope: CoroutineScope,
    data: BaseEvent?,
    enabled: Boolean,
    public val forceRetry: Boolean,
    actionShowLoading: () -> Unit,
    actionHideLoading: () -> Unit,
    actionOnError: (Throwable, Any?, Boolean, List<String>) -> Boolean,
    actionPostEvent: (BaseEvent) -> Unit,
    public val wrapper: SuspendWrapper,
    public var forceHandleDownstreamList: List<String> = emptyList(),
) : BaseEventHandler(data, enabled, actionShowLoading, actionHideLoading, actionOnError, actionPostEvent) {

    public val errorContext: ErrorHandlerContext = ErrorHandlerContext(this, actionOnError, data)

    public fun setForceHandleDownstream(vararg forceHandleDownstream: KClass<*>) {
        // Classes without a simple name, such as anonymous ones, are dropped from the list.
        forceHandleDownstreamList = forceHandleDownstream.mapNotNull {
            it.simpleName
        }
    }

    /**
     * The flag form the screens chain before launching (`.setForceHandleDownstream(false).start()`):
     * false leaves no error type to the caller, so every failure goes to the view model's
     * handleError; true keeps the types set before. Returns this handler for the chained launch.
     */
    public fun setForceHandleDownstream(forceHandleDownstream: Boolean): CoroutineEventHandler {
        if (!forceHandleDownstream) forceHandleDownstreamList = emptyList()
        return this
    }

    /** The screens' name for [launch]: runs the request now. */
    public fun start(): Job = launch()

    /** false: the launched request is not cancelled with the screen's scope (it runs to its end). */
    public var isCancellable: Boolean = true

    public fun launch(): Job {
        showLoading()

        val context = dispatchers.io + errorContext + (if (isCancellable) EmptyCoroutineContext else NonCancellable)
        return scope.launch(context) {
            // If block throws, the withContext below is skipped, so hideLoading is reached only on
            // normal completion.
            wrapper.request(this)

            // block runs on the io dispatcher, so UI callbacks switch back to main.
            withContext(dispatchers.main) {
                hideLoading()
            }
        }
    }

    /** The call form launch(onSuccess) { onError } (FlowEventHandler's form) of launchWithErrorHandler. */
    /** The dashboard's call form: runs the request, then [onSuccess] with its result. */
    public fun launchThen(onSuccess: (Any?) -> Unit): Job = launch(onSuccess, null)

    public fun launch(onSuccess: ((Any?) -> Unit)?, onError: ((Throwable) -> Unit)?): Job =
        launchWithErrorHandler(onSuccess, onError)

    public fun launchWithSuccessHandler(
        onSuccess: (Any?) -> Unit,
    ) {
        launchWithErrorHandler(onSuccess, null)
    }

    /**
     * The callback objects' form (handlers that take the result or the failure and return a
     * value, like ReferralCodeAction(..)): their return value is dropped. A lambda still takes
     * the form below, the more specific match.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("launchWithSuccessHandlerOf")
    public fun launchWithSuccessHandler(onSuccess: (Nothing) -> Any?) {
        val success: ((Any?) -> Unit)? = { result: Any? -> (onSuccess as (Any?) -> Any?)(result) }
        launchWithErrorHandler(success, null)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("launchWithErrorHandlerOf")
    public fun launchWithErrorHandler(onSuccess: ((Nothing) -> Any?)?, onError: ((Nothing) -> Any?)?): Job {
        val success: ((Any?) -> Unit)? = onSuccess?.let { handler -> { result: Any? -> (handler as (Any?) -> Any?)(result) } }
        val failure: ((Throwable) -> Unit)? = onError?.let { handler -> { error: Throwable -> (handler as (Throwable) -> Any?)(error) } }
        return launchWithErrorHandler(success, failure)
    }

    public fun launchWithErrorHandler(
        onSuccess: ((Any?) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
    ): Job {
        showLoading()

        // The caller's onError is added under its own key beside errorContext. Neither element
        // replaces the other.
        val context = dispatchers.io + errorContext + ErrorHandlerElement(onError)
        return scope.launch(context) {
            val result = wrapper.request(this)

            withContext(dispatchers.main) {
                hideLoading()
                // onSuccess runs on main after loading is hidden. It receives whatever block
                // returned, including null.
                onSuccess?.invoke(result)
            }
        }
    }

    /** Runs the request, then [onSuccess] with its result (the buy/sell screen's form). */
    @Suppress("UNCHECKED_CAST")
    public fun onSuccess(onSuccess: (Nothing) -> Any?): Job {
        val success: (Any?) -> Unit = { result -> (onSuccess as (Any?) -> Any?)(result) }
        return launchWithErrorHandler(success, null as ((Throwable) -> Unit)?)
    }

    /** Runs the request, then [onError] with a failure the view model leaves to the caller, or [onSuccess] with its result. */
    @Suppress("UNCHECKED_CAST")
    public fun onResult(onError: (Nothing) -> Any?, onSuccess: (Nothing) -> Any?): Job {
        val success: (Any?) -> Unit = { result -> (onSuccess as (Any?) -> Any?)(result) }
        val failure: (Throwable) -> Unit = { error -> (onError as (Any?) -> Any?)(error) }
        return launchWithErrorHandler(success, failure)
    }

    /** Failures of these types go to the caller's error callback instead of the view model's handling. */
    public fun ignoreError(vararg types: KClass<*>) {
        setForceHandleDownstream(*types)
    }

    /** [ignoreError] under the name the provider screen uses. */
    public fun withErrorType(vararg types: KClass<*>) {
        setForceHandleDownstream(*types)
    }

    /** Shows the loader before a request launched by hand ([CompletionCoroutine]). */
    public fun prepare() {
        showLoading()
    }

    /** The request's error handling as a coroutine context element. */
    public val exceptionHandler: ErrorHandlerContext get() = errorContext
}

/**
 * The body of a request launched by hand: runs the handler's request, then, on the main
 * dispatcher, hides the loader and passes the result to [onSuccess].
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
public fun CompletionCoroutine(handler: CoroutineEventHandler, onSuccess: (Nothing) -> Any?): suspend CoroutineScope.() -> Unit = {
    val result = handler.wrapper.request(this)
    withContext(handler.dispatchers.main) {
        handler.hideLoading()
        (onSuccess as (Any?) -> Any?)(result)
    }
}
