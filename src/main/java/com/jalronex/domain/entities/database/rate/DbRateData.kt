/*
 * Holds one stored rate record for a pair of currency system codes, whose rate, change and delta
 * figures may each be null.
 */
package com.jalronex.domain.entities.database.rate

import com.jalronex.domain.entities.data.currency.Currency
import app.datetime.DateTime

data class DbRateData(
    val cryptoCurrencyCode: String,
    val quoteCurrencyCode: String,
    val rate: Double?,
    val change: Double?,
    val delta: Double?,
    val timestamp: Long,
) {
    companion object {
        /**
         * Builds a record with all three figures null; the default timestamp is taken anew on each
         * call, not once.
         */
        fun stub(
            currencyFrom: Currency,
            currencyTo: Currency,
            timestamp: Long = DateTime().toEpochMillis()
        ) = DbRateData(
            cryptoCurrencyCode = currencyFrom.systemCode,
            quoteCurrencyCode = currencyTo.systemCode,
            rate = null,
            change = null,
            delta = null,
            timestamp = timestamp,
        )
    }
}
