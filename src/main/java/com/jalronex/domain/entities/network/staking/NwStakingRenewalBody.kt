package com.jalronex.domain.entities.network.staking

import com.jalronex.domain.entities.data.staking.Staking
import com.google.gson.annotations.SerializedName as b_2

/**
 * renewalMode carries the annotated key redemptionMethod; renaming the property leaves that key
 * unchanged.
 */
data class NwStakingRenewalBody(
    @b_2("redemptionMethod") val renewalMode: Staking.RenewalMode,
    @b_2("profileUuid") val profileUuid: String,
)
