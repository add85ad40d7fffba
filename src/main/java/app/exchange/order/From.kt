/*
 * Wraps a TextResolver; ExchangeMarketOrderEventState holds it as validationError.
 */
package app.exchange.order

import app.keyboard.TextResolver

data class From(
    val textProvider: TextResolver
)
