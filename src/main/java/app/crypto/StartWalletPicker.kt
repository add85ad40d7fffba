/*
 * Crypto intent carrying the wallet picker mode to start with.
 */
package app.crypto

import com.jalronex.domain.enums.wallet.WalletPickerMode

data class StartWalletPicker(
    val mode: WalletPickerMode
) : CryptoIntent
