package com.jalronex.domain.entities.network.payment

import serialization.JsonFieldName
import java.math.BigDecimal

/**
 * BigDecimal keeps limit amounts exact; JSON keys here are camelCase, not snake_case.
 */
data class NwGetCardPaymentLimitResponse(
    @field:JsonFieldName("dailyLimit") val dailyLimit: BigDecimal,
    @field:JsonFieldName("weeklyLimit") val weeklyLimit: BigDecimal
)
