/*
 * Gson model of one set of fiat withdrawal limits: minimum, maximum, fee and daily remaining
 * amount.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

data class NwFiatWithdrawLimitsData(
    @field:SerializedName("minAmount")
    val minAmount: Double,

    @field:SerializedName("maxAmount")
    val maxAmount: Double,

    @field:SerializedName("dailyRemainingAmount")
    val dailyRemainingAmount: Double?,

    @field:SerializedName("fee")
    val fee: Double
)
