/*
 * Reports a token request as PENDING, READY or FAILED. accessToken and errorDescription are
 * nullable, so either can be missing, and as a data class its equality compares all four fields.
 */
package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

data class PoaTokenResponse(
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("accessToken")
    val accessToken: String?,
    @JsonFieldName("status")
    val status: Status,
    @JsonFieldName("errorDescription")
    val errorDescription: String?,
) {
    enum class Status {
        @JsonFieldName(value = "PENDING")
        PENDING,

        @JsonFieldName(value = "READY")
        READY,

        @JsonFieldName(value = "FAILED")
        FAILED,
    }
}
