package app.ui2

import Cq.D_2
import Fq.j_2
import app.flow.CoroutineEventHandler
import app.flow.FlowEventHandler
import callback.FourParamLambda
import com.jalronex.application.ui.base.events.BaseEvent
import dispatchers.AppDispatchers
import pelvaVex.SuspendWrapper

/**
 * Holds the shared loading, error and event-posting actions, so every handler created here reports
 * through the same callbacks.
 */
class EventActionFactory(
    private val dispatchers: AppDispatchers,
    private val actionShowLoading: () -> Unit,
    private val actionHideLoading: () -> Unit,
    private val actionOnError: FourParamLambda,
    private val actionPostEvent: (BaseEvent) -> Unit
) {

    /**
     * Unlike createWrappedAction, the flow handler receives no dispatchers.
     */
    fun createFlowAction(
        scope: D_2,
        event: BaseEvent,
        flow: j_2<*>,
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

    /**
     * showLoading and skipLoadingOnSuccess pass through unchanged; the handler decides what they
     * mean.
     */
    fun <T> createWrappedAction(
        scope: D_2,
        event: BaseEvent,
        wrapper: SuspendWrapper<T>,
        showLoading: Boolean,
        skipLoadingOnSuccess: Boolean
    ) = CoroutineEventHandler<T>(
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
