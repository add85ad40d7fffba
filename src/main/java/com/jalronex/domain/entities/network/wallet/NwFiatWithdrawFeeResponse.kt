package com.jalronex.domain.entities.network.wallet

import json.JsonFieldName

/**
 * feeAmount is a Double, so sums and display need rounding.
 */
data class NwFiatWithdrawFeeResponse(
    @JsonFieldName("feeAmount")
    val feeAmount: Double,
)
