/*
 * Groups the short swap order data, the full market order data, the amount snapshot and the quotes
 * into one value, with a trading-pair error flag.
 */
package app.exchange.order

import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderDataShort
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData

data class ExchangeMarketOrderDataResult(
   val swapMarketOrderData: ExchangeMarketOrderDataShort,
   val marketOrderData: ExchangeMarketOrderData,
   val amountDiff: QuoteSnapshot,
   val quotes: ExchangeQuotesData,
   val isTradingPairError: Boolean
)
