/*
 * Serializable list of rate periods for one fiat currency against a source currency of any
 * Currency kind.
 */
package com.jalronex.domain.entities.data.rate

import com.jalronex.domain.entities.data.currency.Currency
import java.io.Serializable

data class RateAllData(
    val sourceCurrency: Currency,
    val currency: Currency.Fiat,
    val ratePeriodList: List<RatePeriodData>,
) : Serializable
