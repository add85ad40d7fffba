/*
 * Describes a staking offer (rate, period, currency, limits and optional expiry), derives a
 * per-day rate from the yearly APR percentage and checks expiry against the system clock.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.jalronex.domain.entities.data.staking

import app.datetime.DateTime
import kotlin.time.Clock
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import java.io.Serializable

/**
 * With apr 7.3, dailyApr is 7.3 / 100 / 365 = 0.0002.
 */
data class StakingOffer(
    val uuid: String,
    val type: Staking.Type,
    val apr: Double,
    val period: Int?,
    val currency: Currency.Crypto,
    val maxLimit: Double,
    val minLimit: Double,
    val processingTime: Int,
    val expirationDate: DateTime?,
    val maxLimitsPerUser: List<MaxLimit>? = null,
    val availableForStaking: Double? = null
) : Serializable {

    data class MaxLimit(val amount: Double, val currencyCode: CurrencyCode)

    // APR as a fraction earned per day
    val dailyApr = apr / 100 / DAYS_NUMBER_IN_YEAR

    companion object {
        const val DAYS_NUMBER_IN_MONTH = 30
        private const val DAYS_NUMBER_IN_YEAR = 365
    }

    val isExpired: Boolean
        get() {
            // An offer without an expiration date never expires; otherwise it counts as expired
            // only once now is strictly later than that instant.
            if (expirationDate == null) return false
            return (Clock.System.now() > expirationDate.instant)
        }

}
