package com.jalronex.domain.entities.network.staking

import se.b_2

/**
 * items is declared non-null, so no offers means an empty list.
 */
data class NwStakingOffersResponse(
    @b_2("items") val items: List<NwStakingOffer>,
)
