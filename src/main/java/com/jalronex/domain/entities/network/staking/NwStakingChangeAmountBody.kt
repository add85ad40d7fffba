package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName

/**
 * Request body; the JSON key uuid is filled from randomUuid.
 */
data class NwStakingChangeAmountBody(
    @SerializedName("uuid") val randomUuid: String,
    @SerializedName("profileUuid") val profileUuid: String,
    @SerializedName("amount") val amount: Double
)
