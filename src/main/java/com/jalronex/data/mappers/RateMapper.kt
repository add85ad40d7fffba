/*
 * Converts exchange-rate records between network, database and domain forms. For RateData, the
 * caller supplies both currencies, and a database write keeps only each currency's systemCode.
 * ExchangeRateData instead takes its currencies from the network response.
 */
package com.jalronex.data.mappers

import app.support2.valueOrZero
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.database.rate.DbRateData
import com.jalronex.domain.entities.network.rate.NwRateData

class RateMapper {

    /**
     * Copies rate, change and delta unchanged and converts the response timestamp with
     * toEpochMillis.
     */
    fun map(
        rate: NwRateData,
        currencyFrom: Currency,
        currencyTo: Currency
    ): RateData {
        return RateData(
            sourceCurrency = currencyFrom,
            targetCurrency = currencyTo,
            rate = rate.rate,
            change = rate.change,
            delta = rate.delta,
            timestamp = rate.timestamp.toEpochMillis()
        )
    }

    /**
     * The stored timestamp is copied without conversion, unlike the network path.
     */
    fun map(
        rate: DbRateData,
        currencyFrom: Currency,
        currencyTo: Currency
    ): RateData {
        return RateData(
            sourceCurrency = currencyFrom,
            targetCurrency = currencyTo,
            rate = rate.rate,
            change = rate.change,
            delta = rate.delta,
            timestamp = rate.timestamp
        )
    }

    /**
     * Inverse of the database read: the currencies are reduced to systemCode strings, so reading
     * back needs Currency objects from the caller again.
     */
    fun map(rate: RateData): DbRateData {
        return DbRateData(
            rate = rate.rate,
            change = rate.change,
            delta = rate.delta,
            timestamp = rate.timestamp,
            cryptoCurrencyCode = rate.sourceCurrency.systemCode,
            quoteCurrencyCode = rate.targetCurrency.systemCode,
        )
    }

    /**
     * Unlike the RateData mappings, rate, change and delta go through valueOrZero here,
     * and the currencies come from the response itself.
     */
    fun map(rate: NwRateData): ExchangeRateData {
        return ExchangeRateData(
            sourceCurrency = rate.sourceCurrency,
            targetCurrency = rate.targetCurrency,
            rate = valueOrZero(rate.rate),
            change = valueOrZero(rate.change),
            delta = valueOrZero(rate.delta),
            timestamp = rate.timestamp.toEpochMillis()
        )
    }
}
