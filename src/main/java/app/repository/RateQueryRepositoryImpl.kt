/*
 * Queries the rate API and converts each response with the rate mapper, attaching the caller's
 * from and to Currency objects. Period and plot queries map every element of the returned
 * rateList, while the date query and the order-based query each map a single response.
 */
package app.repository

import api.RateApi
import com.jalronex.data.mappers.RateMapper
import com.jalronex.domain.entities.data.currency.Currency

class RateQueryRepositoryImpl(private val rateMapper: RateMapper, private val rateApi: RateApi) {
    /**
     * fromCode and toCode choose the server query; currencyFrom and currencyTo are passed only to
     * the mapper.
     */
    suspend fun getRatePeriods(
        fromCode: String,
        toCode: String,
        currencyFrom: Currency,
        currencyTo: Currency
    ) =  rateApi
        .getRatePeriod(fromCode, toCode)
        .rateList.map {
        rateMapper.map(it, currencyFrom, currencyTo)
    }


    suspend fun getRateForDates(
        fromCode: String,
        toCode: String,
        currencyFrom: Currency,
        currencyTo: Currency
    ) =
        rateMapper.map(
            rateApi.getRateOnDate(
                fromCode,
                toCode
            ),
            currencyFrom,
            currencyTo
        )


    /**
     * orderId is the only request argument; getRate forwards its currencyPair string here as that
     * id.
     */
    suspend fun getLatestRate(
        orderId: String,
        currencyFrom: Currency,
        currencyTo: Currency
    )= rateMapper.map(rateApi.getRate(orderId), currencyFrom, currencyTo)

    /** The live rate of [currencyPair] (the rate sync's name for [getLatestRate]). */
    suspend fun getRate(currencyPair: String, currencyFrom: Currency, currencyTo: Currency) =
        getLatestRate(currencyPair, currencyFrom, currencyTo)

    suspend fun getRatePeriodsByDates(
        fromCode: String,
        toCode: String,
        currencyFrom: Currency,
        currencyTo: Currency
    ) = rateApi
        .getRatePlot(fromCode, toCode)
        .rateList.map {
            rateMapper.map(it, currencyFrom, currencyTo)
        }
}
