package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName

/**
 * Pairs the challenge uuid with the profile uuid; neither may be null.
 */
class NwChallengeActivateRequest(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("profileUuid")
    val profileUuid: String,
)
