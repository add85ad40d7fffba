/*
 * Turns the waiting-deposit screen's events into state updates and one-off effects. Permission
 * results update WaitingDepositState and emit an effect only when they came from a click. Click,
 * back and dashboard events map straight to effects. ErrorCause, ConfirmEvent and RateEvent start
 * async work whose results come back through onSuccess, execute or onResult.
 */
package app.ui.notify

import app.analytics.AnalyticsTracker
import interactors.RateInteractor
import app.viewmodel5.BaseViewModel
import app.viewmodel5.execute
import app.viewmodel5.requestWithEvent
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.state.BaseState
import com.jalronex.domain.entities.data.wallet.FiatWalletId

class WaitingDepositViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState
) : BaseViewModel(dispatchers, analyticsTracker, initialState) {
    /** The screen's interactor (the graph hands the view model a WaitingDepositInteractor). */
    override val interactor: WaitingDepositInteractor get() = super.interactor as WaitingDepositInteractor

    /** The screen's effects go out as one-off screen actions (WaitingDepositFragment.handleScreenAction). */
    private fun emitEffect(effect: NotificationEffect) = emitUiEvent(effect)

    public override fun onEvent(event: BaseEvent) {
        // Every event must be a NotificationEvent, or the cast throws ClassCastException.
        val event = event as NotificationEvent
        when (event) {
            is NotificationPermissionGrantedEvent -> {
                // The current state must be a WaitingDepositState; a permission result, either
                // way, also ends the loading flag.
                updateState { after ->
                    (after as WaitingDepositState).copy(notificationPermissionGranted = true, isDataLoading = false)
                }
                // Without a click, only the state changes and no effect is emitted.
                if (event.isAfterClick) {
                    emitEffect(NotificationEffect.NotifyUser)
                }
            }

            is NotificationPermissionDeniedEvent -> {
                updateState { after ->
                    (after as WaitingDepositState).copy(notificationPermissionGranted = false, isDataLoading = false)
                }
                if (event.isAfterClick) {
                    emitEffect(NotificationEffect.DismissAction)
                }
            }

            is ErrorCause -> {
                launchCoroutine(event) {
                    loadEuroWalletId()
                }.onSuccess { uri: Any? ->
                    // The euro wallet is the deposit's destination: its details open.
                    (uri as? FiatWalletId)?.let { emitUiEvent(ShowDepositInfoEffect(it)) }
                }
            }
            AsyncEvent ->
                emitEffect(NotificationEffect.NavigateBackAction)

            // An equality match, so any event equal to the shared instance takes this branch.
            NotifyMeClickedEvent.instance -> {
                emitEffect(NotificationEffect.CheckNotificationPermissionEffect())
            }
            ClaimRewardContinuation -> {
                emitEffect(NotificationEffect.BluetoothProbe)
            }
            // Emits the same effect as a permission grant that follows a click.
            DashboardEvent ->
                emitEffect(NotificationEffect.NotifyUser)

            is ConfirmEvent -> {
                // execute() runs the load without handling its result here.
                launchCoroutine(event) {
                    loadLocale()
                }.execute()
            }

            is RateEvent -> {
                val interactor = interactor as RateInteractor
                val target = event.targetCurrency
                val source = event.sourceCurrency
                // getRate takes the source currency first and then the target; the rate goes to
                // handleSuccessRate along with the event that asked for it.
                requestWithEvent(event, interactor.getRate(source, target)).onResult { rate ->
                    handleSuccessRate(event, rate)
                }
            }
        }
    }
}
