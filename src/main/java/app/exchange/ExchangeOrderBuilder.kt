package app.exchange

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import kotlinx.coroutines.CoroutineScope

/**
 * The buy review's exchange order of [fiatCurrency] into [cryptoCurrency] (run with withContext):
 * the pair's market order, whose wallets' balances the review shows.
 */
class ExchangeOrderBuilder(
    private val interactor: ExchangeInteractor,
    private val cryptoCurrency: Currency,
    private val fiatCurrency: Currency,
) : suspend (CoroutineScope) -> ExchangeMarketOrderData {
    override suspend fun invoke(scope: CoroutineScope): ExchangeMarketOrderData =
        interactor.buildMarketOrder(fiatCurrency, cryptoCurrency)
}

/** The order's balance of the currency paid. */
val ExchangeMarketOrderData.fromAmount: Double get() = balanceFrom.balance

/** The order's balance of the currency bought. */
val ExchangeMarketOrderData.toAmount: Double get() = balanceTo.balance
