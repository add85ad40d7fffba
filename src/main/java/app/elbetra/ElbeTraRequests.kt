package app.elbetra

import app.flow.FlowEventHandler
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.flow.Flow

/**
 * The request of the trade-only screen's data for [event]: the flow [source] gives is collected
 * as the view model's flow action (loading and errors handled as for its other requests).
 */
fun <T> BaseViewModel.viewWrappedAction(event: BaseEvent, source: () -> Flow<T>): FlowEventHandler =
    with(this) { event.flowAction(source()) }
