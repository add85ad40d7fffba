package app.wallet

import app.currency2.CurrencyFormatter
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.WalletData

/*
 * A wallet's balance as the wallet lists show it: in its own currency, and converted at a rate
 * into the rate's target currency (empty while no rate is known; a fiat wallet without a rate, as
 * the wallet of the default currency itself, which RateMediatorImpl gives none, keeps its own).
 */

fun FiatWalletData.formatFiatBalance(): String = CurrencyFormatter.formatFiatWithSymbol(currency, balance)

fun FiatWalletData.formatFiatBalanceConverted(rate: RateData?): String =
    rate?.rate?.let { CurrencyFormatter.formatWithSymbol(balance * it, rate.targetCurrency) } ?: formatFiatBalance()

fun WalletData.formatWalletBalance(): String = CurrencyFormatter.formatCryptoWithCode(currency, balance, true)

fun WalletData.formatWalletBalanceConverted(rateData: RateData): String =
    rateData.rate?.let { CurrencyFormatter.formatWithSymbol(balance * it, rateData.targetCurrency) } ?: ""
