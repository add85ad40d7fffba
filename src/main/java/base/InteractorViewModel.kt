package base

import app.analytics.AnalyticsTracker
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import app.flow.CoroutineEventHandler
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope

/**
 * A screen's view model whose interactor is of type I and whose state starts as initialState.
 */
abstract class InteractorViewModel<I : AnalyticsTracker, S : BaseState>(
    override val interactor: I,
    initialState: S,
) : BaseViewModel(interactor, initialState) {

    /** The presenters' call form of launchCoroutine: the request for [data], launched by the caller. */
    fun requestWithEvent(data: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
        launchCoroutine(data, block)
}
