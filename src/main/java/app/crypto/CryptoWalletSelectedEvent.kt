/*
 * Action carrying wallet data, which checkFiatAvailability forwards to StartCryptoConfirm.
 */
package app.crypto

import com.jalronex.domain.entities.data.wallet.WalletData

data class CryptoWalletSelectedEvent(
    val data: WalletData,
) : Action
