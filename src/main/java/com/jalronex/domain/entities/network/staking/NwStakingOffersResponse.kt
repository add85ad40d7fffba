package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName as b_2

/**
 * items is declared non-null, so no offers means an empty list.
 */
data class NwStakingOffersResponse(
    @b_2("items") val items: List<NwStakingOffer>,
)
