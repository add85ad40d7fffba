/*
 * Routes sheet events to coroutines launched through the base view model. A check click stores and
 * publishes the new value, the start event loads the stored value, and CheckableEvent runs
 * handleCheckableEvent. Other event types are ignored.
 */
package app.iban.info

import com.jalronex.application.ui.base.events.BaseEvent
import app.viewmodel5.BaseViewModel
import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.state.BaseState

class IbanInfoViewModel (
    ioDispatcher: AppDispatchers,
    override val interactor: IbanInfoInteractor,
    initialState: BaseState,
) : BaseViewModel(
    ioDispatcher,
    interactor,
    initialState,
) {


    override fun onEvent(event: BaseEvent) {
        when (event) {
            is CheckClickedEvent -> launchCoroutine(event) {
                saveUserPreference(event)
            }.start()

            is CheckableEvent -> launchCoroutine(event) { handleCheckableEvent() }.start()
            is OnStartEvent -> launchCoroutine(event) { loadUserPreference() }.start()
        }

    }
}
