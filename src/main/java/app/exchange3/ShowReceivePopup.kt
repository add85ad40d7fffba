/*
 * An ExchangeEffect that carries the currencies for the receive popup.
 */
package app.exchange3

import com.jalronex.domain.entities.data.currency.Currency

data class ShowReceivePopup(val currencies: List<Currency>) : ExchangeEffect
