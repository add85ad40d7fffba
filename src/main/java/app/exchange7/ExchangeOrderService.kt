package app.exchange7

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderDataShort
import com.jalronex.domain.entities.data.exchange.ExchangeResultData
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.swap.Direction

/**
 * What the swap order screen asks of its exchange service (ExchangeManager): run a swap at the
 * first quote, and the limits and fee of a pair.
 */
interface ExchangeOrderService {

    suspend fun executeSwap(
        fromCurrency: Currency,
        toCurrency: Currency,
        amount: Double,
        exchangeType: ExchangeType,
    ): ExchangeResultData

    suspend fun fetchFeeSummary(
        fromCurrency: Currency,
        toCurrency: Currency,
        direction: Direction,
    ): ExchangeMarketOrderDataShort
}
