/*
 * Gson reads daily and weekly card payment limits from JSON into BigDecimal, which keeps the
 * decimal amounts exact.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class NwGetCardPaymentLimitResponse(
    @field:SerializedName("dailyLimit") val dailyLimit: BigDecimal,
    @field:SerializedName("weeklyLimit") val weeklyLimit: BigDecimal
)
