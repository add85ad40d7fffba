/*
 * Wraps the list of staking offers read from the JSON items key.
 */
package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName

data class NwStakingOffersResponse(
    @SerializedName("items") val items: List<NwStakingOffer>,
)
