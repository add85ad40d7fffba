package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName

/**
 * accessToken and errorDescription are both nullable, so no status guarantees either is present.
 */
data class EddTokenResponse(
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
        @SerializedName("PENDING")
        PENDING,

        @SerializedName("READY")
        READY,

        @SerializedName("FAILED")
        FAILED
    }
}
