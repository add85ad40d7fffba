/*
 * Minimum, maximum and fee for a fiat withdrawal; the daily remaining amount is nullable.
 */
package com.jalronex.domain.entities.data.wallet


data class FiatWithdrawLimitsData(
    val minAmount: Double,
    val maxAmount: Double,
    val dailyRemainingAmount: Double?,
    val fee: Double
)
