/*
 * Async event that carries a request code together with wallet data.
 */
package app.send

import com.jalronex.domain.entities.data.wallet.WalletData

data class StartConfirmNetwork(
    val requestCode: Int,
    val walletData: WalletData
) : AsyncEvent
