/*
 * Carries the fiat wallet UUID that WithdrawalBankAccountsFragment reads from its arguments and
 * sends to its view model.
 */
package app.withdrawal.bankaccounts

import com.jalronex.application.ui.base.events.BaseEvent

data class DataEvent(val fiatWalletUuid: String) : BaseEvent
