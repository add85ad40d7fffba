/*
 * Combines already-fetched limits, rates and crypto wallets with per-currency wallet lookups into
 * one market order. Fiat wallets are loaded through the owner's fetchFiatWallet, and crypto
 * wallets are looked up in the supplied list.
 */
package app.exchange7

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.wallet.WalletData
import app.exchange7.WalletsKt.findWallet

/** Assembles an [ExchangeMarketOrderData] from pre-fetched inputs for the given currency pair. */
class MarketOrderBuilder(
    private val fromCurrency: Currency,
    private val owner: ExchangeManager,
    private val toCurrency: Currency,
) {
    suspend fun build(
        limits: ExchangeLimitData,
        rate: Double,
        latestRate: ExchangeRateData,
        wallets: List<WalletData>,
    ): ExchangeMarketOrderData {
        // The from wallet is resolved before the to wallet. When both currencies are fiat, this
        // means two separate repository reads, one after the other.
        val fromWallet = when (fromCurrency) {
            is Currency.Fiat -> owner.fetchFiatWallet(fromCurrency)
            is Currency.Crypto -> findWallet(wallets, fromCurrency)
        }
        val toWallet = when (toCurrency) {
            is Currency.Fiat -> owner.fetchFiatWallet(toCurrency)
            is Currency.Crypto -> findWallet(wallets, toCurrency)
        }
        return ExchangeMarketOrderData(
            limits,
            rate,
            fromWallet,
            toWallet,
            latestRate,
            fromCurrency,
            toCurrency,
        )
    }
}
