package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName

/**
 * accessToken and errorDescription are nullable, so neither can be assumed present for any status.
 */
data class PoaTokenResponse(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("accessToken")
    val accessToken: String?,
    @SerializedName("status")
    val status: Status,
    @SerializedName("errorDescription")
    val errorDescription: String?,
) {
    enum class Status {
        @SerializedName(value = "PENDING")
        PENDING,

        @SerializedName(value = "READY")
        READY,

        @SerializedName(value = "FAILED")
        FAILED,
    }
}
