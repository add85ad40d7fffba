package com.jalronex.domain.entities.network.wallet

import serialization.JsonFieldName

/**
 * Limits arrive as a JSON object keyed by string, not as a list.
 */
data class NwFiatWithdrawLimitsResponse(
    @field:JsonFieldName("limits")
    val limits: Map<String, NwFiatWithdrawLimitsData>
)
