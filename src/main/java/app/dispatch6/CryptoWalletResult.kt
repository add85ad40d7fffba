/*
 * Result that hands a chosen crypto wallet's data back to the screen.
 */
package app.dispatch6

import com.jalronex.domain.entities.data.wallet.WalletData

data class CryptoWalletResult(val walletData: WalletData) : WalletPickerResult
