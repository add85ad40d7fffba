/*
 * Holds one crypto wallet's display texts, keyed by its uuid; the change may be null.
 */
package app.wallet.overview

import app.support.StateScreenKt

data class CryptoWalletItem(
    val cryptoWalletUuid: String,
    val iconSource: StateScreenKt,
    val currencyName: String,
    val change: Change?,
    val balanceText: String,
    val balanceFiatText: String,
)
