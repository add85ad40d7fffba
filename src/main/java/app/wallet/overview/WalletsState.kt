package app.wallet.overview

import app.state.BaseState
import ui.widgets.Balance

/**
 * A null cryptoWallets or fiatWallets (a section not shown) differs from an empty list of wallets.
 */
data class WalletsState(
    val isRefreshing: Boolean,
    val balance: Balance,
    val isElbeTraAssetsBannerVisible: Boolean,
    val fiatWallets: List<FiatWalletItem>?,
    val hideZeroBalancesChecked: Boolean,
    val cryptoWallets: List<CryptoWalletItem>?,
) : BaseState()
