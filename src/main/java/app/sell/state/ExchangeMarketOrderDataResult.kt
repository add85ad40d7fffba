package app.sell.state

import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData

/**
 * The view model keeps only marketOrderData. amountDiff is ignored there.
 */
data class ExchangeMarketOrderDataResult(
    val marketOrderData: ExchangeMarketOrderData,
    val amountDiff: AmountDiff,
) {
    /** The market order (the state rebuild's name). */
    val order: ExchangeMarketOrderData get() = marketOrderData

    /** The amount it was computed for. */
    val amount: AmountDiff get() = amountDiff
}

/** The quote's result under the name app.zenrirex.ActionLambda case 18 reads it by. */
typealias MarketOrderResult = ExchangeMarketOrderDataResult
