package com.jalronex.domain.entities.network.staking

import json.JsonFieldName

/**
 * Request body; the JSON key uuid is filled from randomUuid.
 */
data class NwStakingChangeAmountBody(
    @JsonFieldName("uuid") val randomUuid: String,
    @JsonFieldName("profileUuid") val profileUuid: String,
    @JsonFieldName("amount") val amount: Double
)
