/*
 * Holds the rows that the bank accounts sheet submits to its adapter.
 */
package app.withdrawal.bankaccounts

import app.state.BaseState

data class WithdrawalBankAccountsState(
    val items: List<WithdrawalAccountListItem>
) : BaseState()
