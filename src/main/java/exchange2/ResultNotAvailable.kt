/*
 * This effect is sent by ClearErrorEvent and names the exchange type whose result is unavailable.
 */
package exchange2

import com.jalronex.domain.enums.exchange.ExchangeType

data class ResultNotAvailable(val exchangeType: ExchangeType) :
    ExchangeTrigger
