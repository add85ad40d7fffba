/*
 * Deeplink effect that asks to start a send from a wallet to an address.
 */
package app.deeplink

import com.jalronex.domain.entities.data.wallet.WalletData

data class StartSend(val walletData: WalletData, val address: String) : DeeplinkEffect
