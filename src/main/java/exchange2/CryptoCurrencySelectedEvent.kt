/*
 * Exchange UI event carrying the selected crypto currency.
 */
package exchange2

import com.jalronex.domain.entities.data.currency.Currency

data class CryptoCurrencySelectedEvent(val currency: Currency.Crypto) : ExchangeUiEvent
