/*
 * Exchange event carrying a single Currency for trading information.
 */
package app.exchange8

import com.jalronex.domain.entities.data.currency.Currency

data class TradingInformationEvent(val currency: Currency) : ExchangeEvent
