/*
 * Gson fills this immutable model from the JSON keys actionId and token named in the annotations.
 */
package com.jalronex.domain.entities.network.transaction

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwLivenessCheckResponse(
    @JsonFieldName("actionId")
    val actionId: String,
    @JsonFieldName("token")
    val token: String
)
