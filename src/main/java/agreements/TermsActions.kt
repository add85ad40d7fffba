package agreements

import app.flow.CoroutineEventHandler
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** What the terms-to-accept view model tells its screen. */
sealed interface TermsAction : UiEvent {
    /** The required agreements were asked again after a dismiss: the screen goes back. */
    data object NavigateBack : TermsAction
}

/** Every agreement of the list is accepted: the screen's continue goes on. */
data object ButtonClickListenerFactory : TermsAction

/** [block] as the view model's request for [event] (its failures go to the view model's error handling). */
fun BaseViewModel.handleEventSafely(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
    launchCoroutine(event, block)

/** Runs the request now, its result to [onSuccess]. */
internal fun CoroutineEventHandler.onSuccess(onSuccess: (Any?) -> Unit): Job =
    launchWithErrorHandler({ result: Any? -> onSuccess(result) }, null)
