package com.jalronex.domain.entities.network.profile

import json.JsonFieldName

/**
 * accessToken and errorDescription are nullable, so neither can be assumed present for any status.
 */
internal data class PoaTokenResponse(
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("accessToken")
    val accessToken: String?,
    @JsonFieldName("status")
    val status: Status,
    @JsonFieldName("errorDescription")
    val errorDescription: String?,
) {
    internal enum class Status {
        @JsonFieldName(value = "PENDING")
        PENDING,

        @JsonFieldName(value = "READY")
        READY,

        @JsonFieldName(value = "FAILED")
        FAILED,
    }
}
