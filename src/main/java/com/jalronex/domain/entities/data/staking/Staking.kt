/*
 * Models one staking position and derives its reward figures from the APR, the staked amount and
 * the elapsed days. Each figure multiplies a daily rate (apr / 100 / 365) by an amount and a day
 * count. Figures cover the full period, the amount accrued so far, and a total that adds every
 * previous staking's full-period forecast.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.jalronex.domain.entities.data.staking

import com.jalronex.domain.entities.data.currency.Currency
import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlin.time.Clock.System as Clock
import kotlin.time.DurationUnit as DateTimeUnit

data class Staking(
    val uuid: String,
    val currency: Currency.Crypto,
    val status: Status,
    val type: Type,
    val startDate: Long,
    val creationDate: Long?,
    val period: Int?,
    val amount: Double,
    val apr: Double,
    val renewalMode: RenewalMode?,
    val processingTime: Int,
    val rewardsEarned: Double?,
    val rewardsClaimed: Double?,
    val rewardsDaily: Double,
    val previousStakings: List<PreviousStaking>,
    val isRenewalEnabled: Boolean = true,
    val isRenewalInProgress: Boolean = false,
) {

    /**
     * For example, an apr of 36.5 gives 36.5 / 100.0 / 365 = 0.001 per day.
     */
    val dailyApr = apr / 100.0 / DAYS_NUMBER_IN_YEAR

    val endDate: DateTime = DateTime(startDate).plus(days = period, minutes = 59)

    /**
     * This is null when there is no period; amount 1000, daily rate 0.001 and period 30 give 30.0.
     */
    val rewardForecastForPeriod: Double? = period?.let { dailyApr * amount * it }

    /**
     * A getter, so it reads the clock through daysPassed() on every access.
     */
    val rewardForecastForNow: Double get() = amount * dailyApr * daysPassed()

    /**
     * Evaluated once at construction, so its accrued part stays fixed at that moment, unlike
     * rewardForecastForNow.
     */
    val fixedTotalRewards: Double = rewardForecastForNow + previousStakings.sumOf { it.rewardForecastForPeriod }

    // Whole days since the start date, never negative and capped at the period when one is set.
    fun daysPassed(): Int {
        // The elapsed duration is truncated to whole days by toLong(DAYS).
        val daysPassed = Clock
            .now()
            .minus(DateTime(startDate).instant)
            .toLong(DateTimeUnit.DAYS)
            .let { if (it < 0) 0L else it }

        return period?.let {
            // With a period of 30 and 45 elapsed days, this returns 30.
            if (daysPassed > it) it else daysPassed.toInt()
        } ?: daysPassed.toInt()
    }

    data class PreviousStaking(
        val uuid: String,
        val startDate: Long,
        val period: Int,
        val amount: Double,
        val apr: Double
    ) {
        private val dailyApr = apr / 100.0 / DAYS_NUMBER_IN_YEAR

        /**
         * The full-period forecast for a previous staking, using that staking's own apr.
         */
        val rewardForecastForPeriod: Double = amount * dailyApr * period
    }

    enum class Status {
        @JsonFieldName("ACTIVE") ACTIVE,
        @JsonFieldName("PENDING") PENDING,
        @JsonFieldName("TERMINATED") TERMINATED;

        fun isActive() = this == ACTIVE

        fun isExpired() = this == PENDING || this == TERMINATED
    }

    enum class Type {
        /**
         * FIXED is read from and written as the JSON value "REGULAR".
         */
        @JsonFieldName("REGULAR") FIXED,
        @JsonFieldName("FLEXIBLE") FLEXIBLE,
        @JsonFieldName("EVM") EVM,
        @JsonFieldName("SOLANA") SOLANA
    }

    enum class RenewalMode {
        @JsonFieldName("AUTO_RENEW") AUTO_RENEW,
        @JsonFieldName("WITHDRAW") WITHDRAW
    }

    companion object {
        private const val DAYS_NUMBER_IN_YEAR = 365
    }
}
