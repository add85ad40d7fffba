/*
 * Gson-mapped response of a staking list: its items plus one total earned amount given as a
 * currency code and value.
 */
package com.jalronex.domain.entities.network.staking

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class NwStakingsResponse(
    @field:SerializedName("items") val items: List<NwStaking>,
    @field:SerializedName("earnedAmount") val earnedAmount: EarnedAmount,
) {
    /**
     * The amount is a BigDecimal, so Gson keeps the JSON number's exact decimal digits.
     */
    data class EarnedAmount(
        @field:SerializedName("currencyCode") val currencyCode: String,
        @field:SerializedName("amount") val amount: BigDecimal,
    )
}
