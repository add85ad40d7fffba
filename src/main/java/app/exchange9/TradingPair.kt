/*
 * One pair's two currencies, its rate, difference, percent text and name.
 */
package app.exchange9

import com.jalronex.domain.entities.data.currency.Currency

data class TradingPair(val currencyFrom: Currency, val currencyTo: Currency, val rate: Double, val difference: Double, val percent: String, val pairName: String)
