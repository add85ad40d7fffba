/*
 * UI event carrying a fiat wallet and withdrawal parameters for one transaction.
 */
package app.withdraw

import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams
import effects.UiEvent

data class CreateTransaction(val fiatWalletData: FiatWalletData, val params: FiatWithdrawParams) :
    UiEvent
