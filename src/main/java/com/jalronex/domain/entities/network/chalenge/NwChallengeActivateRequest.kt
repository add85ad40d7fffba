package com.jalronex.domain.entities.network.chalenge

import serialization.JsonFieldName

/**
 * Pairs the challenge uuid with the profile uuid; neither may be null.
 */
class NwChallengeActivateRequest(
    @JsonFieldName("uuid")
    val uuid: String,

    @JsonFieldName("profileUuid")
    val profileUuid: String,
)
