/*
 * Gson request body of the same shape as the activation request: a challenge uuid plus a profile
 * uuid.
 */
package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwChallengeClaimRewardRequest(
    @JsonFieldName("uuid")
    val uuid: String,

    @JsonFieldName("profileUuid")
    val profileUuid: String,
)
