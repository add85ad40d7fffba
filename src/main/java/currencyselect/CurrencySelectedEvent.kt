/*
 * Event carrying the fiat currency the user tapped in the list.
 */
package currencyselect

import com.jalronex.domain.entities.data.currency.Currency

internal data class CurrencySelectedEvent(
    val currency: Currency.Fiat
) : CurrencyEvent
