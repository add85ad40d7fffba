/*
 * Wraps one WalletData into an immutable PagerScope value with value equality.
 */
package app.ui.pager

import com.jalronex.domain.entities.data.wallet.WalletData

internal data class CryptoWalletResult(
    val walletData: WalletData
) : PagerScope
