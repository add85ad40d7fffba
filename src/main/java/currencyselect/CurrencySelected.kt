/*
 * Currency screen event that carries a single fiat currency.
 */
package currencyselect

import com.jalronex.domain.entities.data.currency.Currency

data class CurrencySelected(val currency: Currency.Fiat) : CurrencyScreenEvent
