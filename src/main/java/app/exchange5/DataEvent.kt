/*
 * Event carrying the source and target currencies from the fragment's arguments.
 */
package app.exchange5

import com.jalronex.domain.entities.data.currency.Currency

data class DataEvent(val currencyFrom: Currency, val currencyTo: Currency) : TransactionEvent
