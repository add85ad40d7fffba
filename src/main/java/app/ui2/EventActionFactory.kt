/*
 * Holds the shared loading, error and event-posting callbacks once and injects them into each
 * per-event handler it builds. createFlowAction wraps a Flow in a FlowEventHandler, and
 * createWrappedAction wraps a SuspendWrapper in a CoroutineEventHandler that also receives the
 * dispatchers. Per call, callers supply only the scope, the event, the source and the two loading
 * flags.
 */
package app.ui2

import app.flow.CoroutineEventHandler
import app.flow.FlowEventHandler
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import pelvaVex.SuspendWrapper

class EventActionFactory(
    private val dispatchers: AppDispatchers,
    private val actionShowLoading: () -> Unit,
    private val actionHideLoading: () -> Unit,
    private val actionOnError: (Throwable, Any?, Boolean, List<String>) -> Boolean,
    private val actionPostEvent: (BaseEvent) -> Unit
) {

    /**
     * Returns a new FlowEventHandler on every call and caches nothing, so each event gets its own
     * handler bound to the given scope.
     */
    fun createFlowAction(
        scope: CoroutineScope,
        event: BaseEvent,
        flow: Flow<Any?>,
        showLoading: Boolean,
        skipLoadingOnSuccess: Boolean
    ) = FlowEventHandler(
        scope,
        event,
        showLoading,
        skipLoadingOnSuccess,
        actionShowLoading,
        actionHideLoading,
        actionOnError,
        actionPostEvent,
        flow
    )

    fun createWrappedAction(
        scope: CoroutineScope,
        event: BaseEvent,
        wrapper: SuspendWrapper,
        showLoading: Boolean,
        skipLoadingOnSuccess: Boolean
    ) = CoroutineEventHandler(
        dispatchers,
        scope,
        event,
        showLoading,
        skipLoadingOnSuccess,
        actionShowLoading,
        actionHideLoading,
        actionOnError,
        actionPostEvent,
        wrapper
    )
}
