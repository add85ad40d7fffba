/*
 * Transactions action that carries the wallet data for starting a deposit.
 */
package app.state5

import com.jalronex.domain.entities.data.wallet.WalletData

data class StartDepositActivity(
        val walletData: WalletData,
    ) : TransactionsAction
