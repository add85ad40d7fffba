package app.exchange.order

import app.events.ResultMode

/**
 * An effect for a failed result, carrying its ResultMode mode.
 */
data class StartResultErrorEffect(val resultMode: ResultMode) : ExchangeMarketOrderEffect
