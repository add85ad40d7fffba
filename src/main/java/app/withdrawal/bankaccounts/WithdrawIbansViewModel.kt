package app.withdrawal.bankaccounts

import app.account.AccountWalletViewModel
import app.dispatchers.AppDispatchers
import app.flow.setSuccess
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData

class WithdrawIbansViewModel(dispatchers: AppDispatchers, interactor: AccountWalletViewModel) : LogoutViewModel(dispatchers, interactor, WithdrawalBankAccountsState(emptyList())) {

    /**
     * Holds the last loaded IBANs; the success handler replaces its contents on each load.
     */
    val ibans = ArrayList<FiatWithdrawIbanData>()

    override fun onEvent(event: BaseEvent) {
        // Every event is treated as a DataEvent, so any other event type throws.
        onViewCreated(event as DataEvent)
    }

    private fun onViewCreated(event: DataEvent) {
        val request = launchCoroutine(event) { loadIbans(this@WithdrawIbansViewModel, event) }
        // Loads run without the loading indicator.
        request.enabled = false
        request.setSuccess(ActionHandler(0, this))
    }
}
