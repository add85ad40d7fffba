/*
 * Transactions action that carries the wallet data for starting a transfer.
 */
package app.state5

import com.jalronex.domain.entities.data.wallet.WalletData

data class StartTransferActivity(
        val walletData: WalletData,
    ) : TransactionsAction
