package app.sell.state

import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData

/**
 * The view model keeps only marketOrderData. amountDiff is ignored there.
 */
data class ExchangeMarketOrderDataResult(
    val marketOrderData: ExchangeMarketOrderData,
    val amountDiff: AmountDiff,
)
