/*
 * Immutable list screen state holding fiat and crypto rows with optional count labels.
 */
package app.dispatch6

import app.state.BaseState
import app.keyboard.TextResolver

data class WalletPickerListState(
    val fiatCount: TextResolver?,
    val fiatWallets: List<FiatWallet>,
    val cryptoCount: TextResolver?,
    val cryptoWallets: List<CryptoWallet>?
) : BaseState()
