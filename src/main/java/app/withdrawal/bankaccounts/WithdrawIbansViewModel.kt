/*
 * Loads a fiat wallet's withdrawal IBANs and turns them into the screen's list state. Each event
 * starts a coroutine that calls loadIbans with that event. On success, showIbans refills the ibans
 * buffer, sorts it, marks the preferred entry and publishes the rows through updateState.
 */
package app.withdrawal.bankaccounts

import app.account.AccountWalletViewModel
import app.dispatchers.AppDispatchers
import app.flow.setSuccess
import app.currency2.DateFormats
import app.support2.parseDigits
import app.wallet.IbanSelector
import com.jalronex.domain.mediators.getApplicationLanguageLocale
import app.withdrawal.bankaccounts.model.AddIbanItem
import dradalor.IbanItem
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData

class WithdrawIbansViewModel(dispatchers: AppDispatchers, interactor: AccountWalletViewModel) : LogoutViewModel(dispatchers, interactor, WithdrawalBankAccountsState(emptyList())) {

    /**
     * Holds the last loaded IBANs in comparator order; showIbans clears it first, so each load
     * replaces the earlier one.
     */
    val ibans = ArrayList<FiatWithdrawIbanData>()

    override fun onEvent(event: BaseEvent) {
        // Every event is treated as a DataEvent, so any other event type throws.
        onViewCreated(event as DataEvent)
    }

    private fun onViewCreated(event: DataEvent) {
        val request = launchCoroutine(event) { loadIbans(this@WithdrawIbansViewModel, event) }
        request.enabled = false
        request.setSuccess { ibans -> showIbans(ibans as List<FiatWithdrawIbanData>) }
    }

    /** Lists the loaded IBANs, the preferred one selected, with the add-account row last. */
    private fun showIbans(loaded: List<FiatWithdrawIbanData>) {
        ibans.clear()
        ibans.addAll(loaded)
        val locale = (interactor as AccountWalletViewModel).profileMediator.getApplicationLanguageLocale()
        // The sort runs before selectPreferredIban and the row loop, so both see the comparator
        // order.
        ibans.sortWith(IbanSelector.IBAN_COMPARATOR)
        val ibanRecords = mutableListOf<WithdrawalAccountListItem>()
        // An entry is chosen when its iban equals the preferred one's; if none is found,
        // preferred?.iban is null.
        val preferred = IbanSelector.selectPreferredIban(ibans)
        ibans.forEach { iban ->
            ibanRecords.add(
                IbanItem(
                    uuid = iban.uuid,
                    iban = parseDigits(iban.iban),
                    lastTransactionDate = DateFormats.formatDateTime(iban.lastUsingAt, locale),
                    chosen = iban.iban == preferred?.iban,
                )
            )
        }
        // The add-account item always comes last, so the list is never empty.
        ibanRecords.add(AddIbanItem)
        updateState { state -> (state as WithdrawalBankAccountsState).copy(items = ibanRecords) }
    }
}
