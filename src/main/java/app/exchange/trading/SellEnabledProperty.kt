/*
 * Exposes an ExchangeState's sellEnabled flag as a function value.
 */
package app.exchange.trading

import app.exchange8.ExchangeState

object SellEnabledProperty : Function1<ExchangeState, Boolean> {
    override fun invoke(p1: ExchangeState): Boolean {
        return p1.sellEnabled
    }

}
