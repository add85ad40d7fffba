package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName

/**
 * Items keep the received order; their order field is not applied here.
 */
class NwChallengesResponse(
    @SerializedName("items")
    val items: List<NwChallengeData>
)
