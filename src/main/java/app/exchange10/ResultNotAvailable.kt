package app.exchange10

import com.jalronex.domain.enums.exchange.ExchangeType

/**
 * Finishes the host activity with result code 3, carrying this exchange type.
 */
data class ResultNotAvailable(
    val exchangeType: ExchangeType,
) : ExchangeScreenEvents
