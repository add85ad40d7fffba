package app.exchange.order

import app.events.ActionResult

/**
 * An effect for a failed result, carrying its ActionResult mode.
 */
data class StartResultErrorEffect(val resultMode: ActionResult) : ExchangeMarketOrderEffect
