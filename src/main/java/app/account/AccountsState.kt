package app.account

import app.sellbankaccounts.Account
import app.state.BaseState

/** The account selection sheet's state: the user's bank accounts, null while they load. */
data class AccountsState(val accounts: List<Account>?) : BaseState()
