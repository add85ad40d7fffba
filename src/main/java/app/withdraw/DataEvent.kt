/*
 * Withdrawal event that hands the view model the withdrawal parameters.
 */
package app.withdraw

import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams

data class DataEvent(val params: FiatWithdrawParams) : FiatWithdrawEvent
