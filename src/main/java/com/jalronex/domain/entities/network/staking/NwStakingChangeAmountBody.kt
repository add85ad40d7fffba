package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Pairs an amount with two identifiers for Gson; the property randomUuid is written under the JSON
 * key uuid.
 */
data class NwStakingChangeAmountBody(
    @JsonFieldName("uuid") val randomUuid: String,
    @JsonFieldName("profileUuid") val profileUuid: String,
    @JsonFieldName("amount") val amount: Double
)
