package app.withdraw.ibanpicker

import app.analytics.AnalyticsTracker
import app.viewmodel5.LogoutViewModel
import app.withdraw.usecases.WithdrawUseCase
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.state.BaseState

class IbanPickerViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    state: BaseState,
) : LogoutViewModel(dispatchers, analyticsTracker, state) {

    override fun onEvent(event: BaseEvent) {
        // Any other event type throws ClassCastException at this cast.
        when (event as IbanSelectedEvent) {
            is IbanSelectedEvent -> fetchIbans(event)
        }
    }

    private fun fetchIbans(event: IbanSelectedEvent) {
        request(
            event,
            { (useCase as WithdrawUseCase).withdrawRepository.getWithdrawIbans(event.fiatWalletUuid, false) },
        ).apply {
            enabled = false

            launchWithSuccessHandler { response ->
                val items = response.ibans.map { item ->
                    IbanItem(
                        uuid = item.uuid,
                        isSelected = item.uuid == event.chosenIbanUuid,
                        ibanProvider = item.ibanProvider,
                        lastTransactionDate = item.lastTransactionDate ?: "",
                    )
                }

                // Replaces the whole list rather than merging with earlier rows.
                updateState { (it as IbanPickerState).copy(items = items) }
            }
        }
    }
}
