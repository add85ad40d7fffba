package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName

/**
 * failure is nullable, so success false may still carry no reason or message.
 */
data class NwFiatAccessResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("failure")
    val failure: Failure?
) {
    data class Failure(
        @SerializedName("reason")
        val reason: Reason,
        @SerializedName("message")
        val message: String,
    )

    /**
     * Each reason's JSON name is pinned by its annotation, not by the constant name.
     */
    enum class Reason {
        @SerializedName("VPN_ON")
        VPN_ON,

        @SerializedName("KYC_NOT_VERIFIED")
        KYC_NOT_VERIFIED,

        @SerializedName("NON_EU_RESIDENT")
        NON_EU_RESIDENT,

        @SerializedName("IP_NOT_EU")
        IP_NOT_EU,
    }
}
