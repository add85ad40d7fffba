/*
 * Loads the IBANs of one fiat wallet and turns them into picker rows. An IbanSelectedEvent starts
 * a request to getWithdrawIbans with the wallet uuid. On success each IBAN becomes an IbanItem,
 * and only the one whose uuid equals the chosen uuid is selected. The whole list then replaces the
 * state's items.
 */
package app.withdraw.ibanpicker

import app.analytics.AnalyticsTracker
import app.viewmodel5.LogoutViewModel
import app.withdraw.usecases.WithdrawUseCase
import app.withdraw.usecases.withdrawRepository
import app.withdraw.usecases.WithdrawIbans
import app.viewmodel5.request
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.state.BaseState

class IbanPickerViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    state: BaseState,
) : LogoutViewModel(dispatchers, analyticsTracker, state) {

    override fun onEvent(event: BaseEvent) {
        // Any event other than IbanSelectedEvent fails this cast with an exception.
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

            // Example: IBANs A and B with chosenIbanUuid B give row A unselected and row B
            // selected; a null lastTransactionDate becomes an empty string.
            launchWithSuccessHandler { response ->
                val items = (response as WithdrawIbans).ibans.map { item ->
                    IbanItem(
                        uuid = item.uuid,
                        isSelected = item.uuid == event.chosenIbanUuid,
                        ibanProvider = item.ibanProvider,
                        lastTransactionDate = item.lastTransactionDate ?: "",
                    )
                }

                // The list is replaced rather than appended to, so a repeated event overwrites the
                // earlier rows.
                updateState { (it as IbanPickerState).copy(items = items) }
            }
        }
    }
}

/** The picker's use case: its interactor (the account level's fiat wallet step). */
internal val IbanPickerViewModel.useCase: app.analytics.AnalyticsTracker get() = interactor
