/*
 * Wraps buy/sell exchange data as an ExchangeTrigger whose toString shows only that data.
 */
package exchange2

import com.jalronex.domain.entities.data.exchange.ExchangeData

data class BuySellResult(val exchangeData : ExchangeData.BuySell) : ExchangeTrigger {

    override fun toString(): String = "Result(exchangeData=$exchangeData)"
}
