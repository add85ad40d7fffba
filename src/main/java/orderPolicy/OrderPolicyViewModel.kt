/*
 * Maps the sheet's actions to effects and state: a dismissal becomes a DismissAction effect, and
 * an order-policy click loads the locale into a new state.
 */
package orderPolicy

import app.analytics.AnalyticsTracker
import com.jalronex.application.ui.base.events.BaseEvent
import interactor.AppInteractorImpl
import app.usecases.getLocale
import app.state.BaseState
import app.viewmodel5.BaseViewModel

class OrderPolicyViewModel(
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState,
) : BaseViewModel(analyticsTracker, initialState) {

    final override fun onEvent(event: BaseEvent) {
        // Every event must be an Action, because any other BaseEvent makes this cast throw.
        when (val action = event as Action) {
            is Action.DismissAction -> {
                emitUiEvent(DismissAction)
            }
            is Action.OrderPolicyClick -> {
                launchCoroutine(action) {
                    val locale = (appInteractor as AppInteractorImpl).localeUseCase.getLocale()
                    updateState { OrderPolicyState(vengaLocale = locale) }
                }.start()
            }
        }
    }
}
