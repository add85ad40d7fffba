/*
 * Event carrying the currency the user picked for the sell side.
 */
package app.exchange3

import com.jalronex.domain.entities.data.currency.Currency

internal data class SellCurrencySelectedEvent(
    val currency: Currency
) : ExchangeEvent
