/*
 * Handles wallet events for the phone flow. DismissAction runs a CreateIbanContinuation request
 * under an error handler, and BackEvent3 is turned into a BackAction effect.
 */
package accountcreation

import app.analytics.AnalyticsTracker
import errors.ErrorHandler
import accountcreation.lambda.BoundLambda
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.state.BaseState

class PhoneFlowViewModel(
    dispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    initialState: BaseState
) : BaseViewModel(dispatchers, analytics, initialState) {

    override fun handleEvent(event: BaseEvent) {
        // Any event that is not a WalletEvent makes this cast throw a ClassCastException.
        when(event as WalletEvent) {
            DismissAction -> {
                event.request { CreateIbanContinuation(this@PhoneFlowViewModel)(this) }
                    .launchWithErrorHandler(BoundLambda(0, this), ErrorHandler(18))
            }
            BackEvent3 -> emitUiEvent(BackAction)
        }
    }
}
