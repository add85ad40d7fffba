package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName

/**
 * randomUuid is sent under the uuid key, alongside profileUuid.
 */
data class NwClaimBody(
    @SerializedName("uuid")
    val randomUuid: String,

    @SerializedName("profileUuid")
    val profileUuid: String
)
