/*
 * Withdraw event that hands over the parameters and wallet data a later submit reads.
 */
package app.fiat.withdraw

import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams

data class TransactionDataEvent(
    val params: FiatWithdrawParams,
    val fiatWalletData: FiatWalletData
) : WithdrawEvent
