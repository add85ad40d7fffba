/*
 * Effect reporting that the given exchange type isn't available.
 */
package app.exchange8

import com.jalronex.domain.enums.exchange.ExchangeType

data class ResultNotAvailableEffect(val exchangeType: ExchangeType) : GetVerifiedEvent
