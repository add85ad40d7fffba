/*
 * Carries the currency selected as the receive currency.
 */
package app.exchange3

import com.jalronex.domain.entities.data.currency.Currency

data class ReceiveCurrencySelectedEvent(val currency: Currency) : ExchangeEvent
