/*
 * Event that sets both currencies and clears the entered amounts.
 */
package app.sell.state

import com.jalronex.domain.entities.data.currency.Currency

data class DataEvent(
    val currencyFrom: Currency,
    val currencyTo: Currency,
) : VpnEvent
