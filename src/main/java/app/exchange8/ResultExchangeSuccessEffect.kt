/*
 * Effect carrying the data of a completed exchange.
 */
package app.exchange8

import com.jalronex.domain.entities.data.exchange.ExchangeData

data class ResultExchangeSuccessEffect(val exchangeData: ExchangeData) : GetVerifiedEvent
