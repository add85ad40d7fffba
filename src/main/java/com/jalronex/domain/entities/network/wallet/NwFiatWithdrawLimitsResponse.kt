/*
 * Gson model that maps each key of the "limits" JSON object to its withdrawal limits data.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

data class NwFiatWithdrawLimitsResponse(
    @field:SerializedName("limits")
    val limits: Map<String, NwFiatWithdrawLimitsData>
)
