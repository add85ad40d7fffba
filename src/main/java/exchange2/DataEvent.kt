/*
 * Exchange UI event carrying the exchange type and a nullable crypto currency.
 */
package exchange2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType

data class DataEvent(
    val exchangeType: ExchangeType,
    val currency: Currency.Crypto?
) : ExchangeUiEvent
