package app.flow

import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class FlowEventHandler(
    public val scope: CoroutineScope,
    data: BaseEvent?,
    enabled: Boolean,
    public var forceRetry: Boolean,
    actionShowLoading: () -> Unit,
    actionHideLoading: () -> Unit,
    actionOnError: (Throwable, Any?, Boolean, List<String>) -> Boolean,
    actionPostEvent: (BaseEvent) -> Unit,
    public val flow: Flow<Any?>,
    public val forceHandleDownstreamList: List<String> = emptyList(),
) : BaseEventHandler(data, enabled, actionShowLoading, actionHideLoading, actionOnError, actionPostEvent) {

    /** [forceRetry] under the name the screens set it: whether a failure is offered again for retry. */
    public var retryEnabled: Boolean
        get() = forceRetry
        set(value) {
            forceRetry = value
        }

    public fun launch(
        onSuccess: ((Any?) -> Unit)?,
        onError: ((Throwable) -> Unit)?,
    ): Job {
        showLoading()

        return flow
            .onEach {
                // This runs on every emission, so a multi-value flow hides loading repeatedly
                // before each onSuccess.
                hideLoading()
                onSuccess?.invoke(it)
            }
            .catch { cause ->
                hideLoading()
                // catch sits downstream of onEach, so an exception thrown by onSuccess also
                // reaches this handler.
                val handled =
                    actionOnError(
                        cause,
                        data,
                        forceRetry,
                        forceHandleDownstreamList,
                    )
                // Fall back to the caller's handler only when the shared handler did not consume the error
                if (!handled) {
                    onError?.invoke(cause)
                }
            }
            .launchIn(scope)
    }

    public fun launchWithSuccess(
        onSuccess: (Any?) -> Unit,
    ) {
        // With no onError, an error the shared handler does not consume is dropped silently.
        launch(onSuccess, null)
    }

    /** Collects the flow, each value to [onNext] (the name the earn screen starts it by). */
    public fun onEach(onNext: (Any?) -> Unit): Job = launch(onNext, null)

    /** Collects the flow, each value to [onSuccess] (the buy/sell screen's form). */
    @Suppress("UNCHECKED_CAST")
    public fun onSuccess(onSuccess: (Nothing) -> Any?): Job = launch({ value -> (onSuccess as (Any?) -> Any?)(value) }, null)
}
