package base

import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.flow.CoroutineEventHandler
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's view model whose state is of type S and whose events are of type E: the state is
 * read as [currentState] / [uiState] and changed with [setState], the events arrive in
 * onEvent(E), requests run through [launchRequest].
 */
@Suppress("UNCHECKED_CAST")
abstract class StateViewModel<S : BaseState, E : Any>(
    dispatchers: AppDispatchers,
    interactor: AnalyticsTracker,
    initialState: BaseState,
) : BaseViewModel(dispatchers, interactor, initialState) {

    /** The current state, as S. */
    val currentState: S get() = getState() as S

    /** The state flow, as S. */
    val uiState: StateFlow<S> get() = stateFlow as StateFlow<S>

    /** Replaces the state with reducer's result for the current one. */
    fun setState(reducer: S.() -> S) {
        updateState { (it as S).reducer() }
    }

    /** The screen's events; every event this view model gets is one of them (the cast is unchecked). */
    abstract fun onEvent(event: E)

    final override fun onEvent(event: BaseEvent) = onEvent(event as E)

    /** Runs block for the event as a request of this view model (loading switch, errors). */
    fun launchRequest(event: BaseEvent, block: suspend (CoroutineScope) -> Any?): CoroutineEventHandler =
        launchCoroutine(event) { block(this) }
}

/** Launches the request with its success and failure callbacks. */
fun CoroutineEventHandler.handle(onSuccess: (Any?) -> Unit, onError: (Throwable) -> Unit) =
    launchWithErrorHandler(onSuccess, onError)
