package com.jalronex.domain.entities.network.staking

import java.math.BigDecimal
import serialization.JsonFieldName

/**
 * amount is BigDecimal so decimal values from JSON keep exact precision, unlike Double.
 */
data class NwStakingsResponse(
    @field:JsonFieldName("items") val items: List<NwStaking>,
    @field:JsonFieldName("earnedAmount") val earnedAmount: EarnedAmount,
) {
    data class EarnedAmount(
        @field:JsonFieldName("currencyCode") val currencyCode: String,
        @field:JsonFieldName("amount") val amount: BigDecimal,
    )
}
