/*
 * Immutable pair of Currency values with a rate and a difference; unlike the other exchange
 * classes here, it is not Serializable.
 */
package com.jalronex.domain.entities.data.exchange

import com.jalronex.domain.entities.data.currency.Currency

data class TradingPairData(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val rate: Double,
    val difference: Double
)
