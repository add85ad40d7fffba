/*
 * Transactions action for network confirmation on a wallet; the copy-address and open-QR flags
 * default to false.
 */
package app.state5

import com.jalronex.domain.entities.data.wallet.WalletData

data class StartConfirmNetwork(
        val walletData: WalletData,
        val isCopyAddress: Boolean = false,
        val isOpenQrCode: Boolean = false,
    ) : TransactionsAction
