/*
 * Plain display row for one crypto wallet in the picker list.
 */
package app.dispatch6

import app.support.CurrencyUiModel

data class CryptoWallet(
    val cryptoWalletUuid: String,
    val iconSource: CurrencyUiModel,
    val currencyName: String,
    val balanceText: String,
    val balanceFiatText: String,
)
