/*
 * Gson model of a fiat access check: a success flag plus an optional failure that holds a reason
 * code and a message.
 */
package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwFiatAccessResponse(
    @JsonFieldName("success")
    val success: Boolean,
    @JsonFieldName("failure")
    val failure: Failure?
) {
    /**
     * The outer failure field is nullable, so callers must handle its absence.
     */
    data class Failure(
        @JsonFieldName("reason")
        val reason: Reason,
        @JsonFieldName("message")
        val message: String,
    )

    /**
     * Each constant's serialized name matches its own name.
     */
    enum class Reason {
        @JsonFieldName("VPN_ON")
        VPN_ON,

        @JsonFieldName("KYC_NOT_VERIFIED")
        KYC_NOT_VERIFIED,

        @JsonFieldName("NON_EU_RESIDENT")
        NON_EU_RESIDENT,

        @JsonFieldName("IP_NOT_EU")
        IP_NOT_EU,
    }
}
