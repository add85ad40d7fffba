/*
 * Gson model of an EDD token reply with a uuid, a status, and a nullable access token and error
 * description.
 */
package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

data class EddTokenResponse(
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("accessToken")
    val accessToken: String?,
    @JsonFieldName("status")
    val status: Status,
    @JsonFieldName("errorDescription")
    val errorDescription: String?,
) {
    /**
     * Each status maps to the JSON string of the same name.
     */
    enum class Status {
        @JsonFieldName("PENDING")
        PENDING,

        @JsonFieldName("READY")
        READY,

        @JsonFieldName("FAILED")
        FAILED
    }
}
