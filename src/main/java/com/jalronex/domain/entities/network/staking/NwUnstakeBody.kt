package com.jalronex.domain.entities.network.staking

import serialization.JsonFieldName

/**
 * Serialized to a JSON object holding only the profileUuid key.
 */
data class NwUnstakeBody(
    @field:JsonFieldName("profileUuid") val profileUuid: String,
)
