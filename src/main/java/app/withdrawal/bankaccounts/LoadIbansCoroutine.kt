/*
 * Fetches withdrawal IBANs for the event's fiat wallet uuid through the view model's interactor.
 */
package app.withdrawal.bankaccounts

import app.account.AccountWalletViewModel

suspend fun loadIbans(vm : WithdrawIbansViewModel,events: DataEvent) = (vm.interactor as AccountWalletViewModel).fiatWalletMediator.getWithdrawIbans(events.fiatWalletUuid, false)
