package com.jalronex.domain.entities.network.wallet

import serialization.JsonFieldName

/**
 * Only dailyRemainingAmount may be absent. Min, max and fee are always required doubles.
 */
data class NwFiatWithdrawLimitsData(
    @field:JsonFieldName("minAmount")
    val minAmount: Double,

    @field:JsonFieldName("maxAmount")
    val maxAmount: Double,

    @field:JsonFieldName("dailyRemainingAmount")
    val dailyRemainingAmount: Double?,

    @field:JsonFieldName("fee")
    val fee: Double
)
