package app.exchange4

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.wallet.WalletData

/** Builds an [ExchangeMarketOrderData] from a limit and amount. */
internal class ExchangeMarketOrderBuilder(
    private val repository: ExchangeRepositoryImpl,
    private val fromCurrency: Currency,
    private val toCurrency: Currency,
) : suspend (ExchangeLimitData, Double, ExchangeRateData, List<WalletData>) -> ExchangeMarketOrderData {

    /** The combined flows' values (limit, fee, rate, wallets) as one market order. */
    override suspend fun invoke(
        limit: ExchangeLimitData,
        amount: Double,
        rate: ExchangeRateData,
        wallets: List<WalletData>,
    ): ExchangeMarketOrderData = build(limit, amount, rate, wallets)

    /**
     * amount, the fee flow's percentage, goes into feePercent unchanged; nothing here converts it
     * by rate.
     */
    suspend fun build(
        limit: ExchangeLimitData,
        amount: Double,
        rate: ExchangeRateData,
        wallets: List<WalletData>,
    ): ExchangeMarketOrderData {
        val fromWallet = WalletLookup.findWallet(wallets, fromCurrency)
        // A fiat destination comes from the repository with balance 0.0 if none exists. A crypto
        // one is looked up in wallets, as the source is.
        val toWallet = when (toCurrency) {
            is Currency.Fiat -> repository.fetchFiatWallet(toCurrency)
            is Currency.Crypto -> WalletLookup.findWallet(wallets, toCurrency)
        }
        
        return ExchangeMarketOrderData(
            exchangeLimitData = limit,
            feePercent = amount,
            balanceFrom = fromWallet,
            balanceTo = toWallet,
            exchangeRateData = rate,
            currencyFrom = fromCurrency,
            currencyTo = toCurrency,
        )
    }
}
