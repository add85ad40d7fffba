/*
 * Exchange UI event carrying the selected fiat currency.
 */
package exchange2

import com.jalronex.domain.entities.data.currency.Currency

data class CurrencySelectedEvent(val currency: Currency.Fiat) : ExchangeUiEvent
