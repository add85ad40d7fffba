/*
 * Builds an ExchangeMarketOrderData for a fixed source and target currency from a limit, amount,
 * rate and wallet list supplied at call time. The class is itself a suspend function of those four
 * arguments, so it can be passed wherever such a combining function is expected. Each side's
 * wallet is looked up according to its currency kind.
 */
package exchange

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.exchange.swap
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.wallet.WalletData

class MarketOrderLambda(
    private val repository: ExchangeOrderRepository,
    private val sourceCurrency: Currency,
    private val targetCurrency: Currency

) : suspend (
    ExchangeLimitData,
    Double,
    ExchangeRateData,
    List<WalletData?>
) -> ExchangeMarketOrderData? {
    override suspend fun invoke(
        limit: ExchangeLimitData,
        amount: Double,
        rate: ExchangeRateData,
        wallets: List<WalletData?>
    ): ExchangeMarketOrderData? {

        // The when covers both Fiat and Crypto: a fiat wallet is fetched through the repository,
        // with a zero balance if none exists, while a crypto wallet is found in the supplied list.
        val fromWallet = when (sourceCurrency) {
            is Currency.Fiat -> repository.fetchFiatWallet(sourceCurrency)
            is Currency.Crypto -> wallets.findWalletByCurrency(sourceCurrency)
        }
        val toWallet = when (targetCurrency) {
            is Currency.Fiat -> repository.fetchFiatWallet(targetCurrency)
            is Currency.Crypto -> wallets.findWalletByCurrency(targetCurrency)
        }
        // The limit is stored after swap(true); the amount and rate go in unchanged.
        return ExchangeMarketOrderData(
            limit.swap(true),
            amount,
            fromWallet,
            toWallet,
            rate,
            sourceCurrency,
            targetCurrency
        )
    }
}

/** The crypto wallet of [currency] among the fetched wallets, found as the market order builder finds it. */
private fun List<WalletData?>.findWalletByCurrency(currency: Currency): ExchangeMarketOrderData.Wallet =
    app.exchange7.WalletsKt.findWallet(this, currency)
