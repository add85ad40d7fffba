package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

/**
 * feeAmount is a Double, so sums and display need rounding.
 */
data class NwFiatWithdrawFeeResponse(
    @SerializedName("feeAmount")
    val feeAmount: Double,
)
