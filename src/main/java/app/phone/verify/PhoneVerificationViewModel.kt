/*
 * Drives the phone verification screen by turning events into state updates, repository requests
 * and one-off effects. Loading runs as a chain. DataEvent fetches PhoneData, and its success
 * dispatches SetPhoneDataEvent. That event stores the data and fetches a mask, whose success
 * dispatches SetPhoneMaskEvent to store it.
 */
package app.phone.verify

import app.analytics.AnalyticsTracker
import accountcreation.lambda.BoundLambda
import app.phone.verify.PhoneInputUpdate as MessageLogAction
import app.account.PhoneDataSource
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.state.BaseState

/**
 * ViewModel for the phone verification screen.
 */
class PhoneVerificationViewModel(
    dispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    initialState: BaseState
) : BaseViewModel(dispatchers, analytics, initialState) {

    /**
     * Because DataEvent's countryCode can only be null, getPhoneData always receives null. The
     * repository must be a PhoneDataSource, or the casts throw.
     */
    override fun handleEvent(event: BaseEvent) {
        // Events other than the screen's ScreenEvent2 ones fall through unhandled.
        when (event) {
            is SetPhoneMaskEvent -> updateState(BoundLambda(2, event))
            is DataEvent -> event.requestWithEvent(
                    block = { (repository as PhoneDataSource).getPhoneData(event.countryCode) }
                ).onSuccess(PhoneEventForwarder(this, 1))
            is PhoneChangeEvent -> {
                // Number of digit slots ('0') in the mask
                val index = (stateFlow.value as PhoneVerificationState).phoneMask.count { it == '0' }
                // For a mask "000 00 00" the count is 7, passed with the event.
                updateState(MessageLogAction(event, index, 4))
            }
            is SetPhoneDataEvent -> {
                // The data is put into state first, so the screen can render before the mask
                // request completes.
                updateState(BoundLambda(3, event))
                // The mask is requested by the country code's name, and the result comes back
                // through forwarder kind 0.
                event.requestWithEvent(
                    block = { (repository as PhoneDataSource).triggerSubscriptionForFlow(2131820546, event.data.countryCode.name) }
                ).onSuccess(PhoneEventForwarder(this, 0))
            }
            is DismissAction -> emitUiEvent(BackAction)
            is ContinueEvent -> emitUiEvent(BackEvent3)
            is AsyncEvent -> emitUiEvent(ButtonClickListenerFactory)
        }
    }
}
