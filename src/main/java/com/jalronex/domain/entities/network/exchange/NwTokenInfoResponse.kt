/*
 * Gson fills this response from the JSON keys token and info, each read as a string.
 */
package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwTokenInfoResponse(
    @JsonFieldName("token")
    val token: String,
    @JsonFieldName("info")
    val info: String,
)
