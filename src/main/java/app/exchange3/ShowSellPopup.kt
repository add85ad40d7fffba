/*
 * An ExchangeEffect that carries the currencies for the sell popup.
 */
package app.exchange3

import com.jalronex.domain.entities.data.currency.Currency

data class ShowSellPopup(val currencies: List<Currency>) : ExchangeEffect
