/*
 * Gson body carrying a renewal mode and profile UUID; the renewalMode property maps to the JSON
 * key redemptionMethod.
 */
package com.jalronex.domain.entities.network.staking

import com.jalronex.domain.entities.data.staking.Staking
import com.google.gson.annotations.SerializedName

data class NwStakingRenewalBody(
    @SerializedName("redemptionMethod") val renewalMode: Staking.RenewalMode,
    @SerializedName("profileUuid") val profileUuid: String,
)
