package com.jalronex.domain.entities.data.rate

import com.jalronex.domain.entities.data.currency.Currency
import app.datetime.DateTime
import java.io.Serializable

data class RateData(
    val sourceCurrency: Currency,
    val targetCurrency: Currency,
    val rate: Double?,
    val change: Double?,
    val delta: Double?,
    val timestamp: Long,
) : Serializable {
    /**
     * A rate given by its value and its USD/EUR values (the rate mediator's form for a currency
     * priced against itself): the pair's rate is [sourceRate], taken at [lastUpdate]; no change
     * is known.
     */
    constructor(
        sourceCurrency: Currency,
        targetCurrency: Currency,
        lastUpdate: Long,
        sourceRate: Double,
        rateUsd: Double,
        rateEur: Double,
    ) : this(sourceCurrency, targetCurrency, sourceRate, null, null, lastUpdate)

    /**
     * Counts as a stub only when rate, change and delta are all null; any one non-null value makes
     * it a real rate.
     */
    val isStub: Boolean
        get() =
            rate == null &&
                change == null &&
                delta == null

    companion object {
        /**
         * Builds a placeholder whose values are all null, so isStub is true; timestamp defaults to
         * the epoch millis of a DateTime created at call time.
         */
        fun stub(
            sourceCurrency: Currency,
            targetCurrency: Currency,
            timestamp: Long = DateTime().toEpochMillis(),
        ) = RateData(
            sourceCurrency = sourceCurrency,
            targetCurrency = targetCurrency,
            rate = null,
            change = null,
            delta = null,
            timestamp = timestamp,
        )
    }
}
