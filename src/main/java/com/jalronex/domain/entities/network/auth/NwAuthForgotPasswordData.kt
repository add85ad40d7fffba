/*
 * Response model read by Gson that carries the user and auth-session UUIDs, the session state with
 * its expiry time, and the account's KYC status.
 */
package com.jalronex.domain.entities.network.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwAuthForgotPasswordData(
    @JsonFieldName("userUuid") val userUuid: String,
    @JsonFieldName("authSessionUuid") val authSessionUuid: String,
    @JsonFieldName("sessionState") val sessionState: SessionState,
    @JsonFieldName("authSessionExpiredAt") val authSessionExpiredAt: DateTime,
    @JsonFieldName("kycStatus") val kycStatus: KycStatus,
    @JsonFieldName("sumsubToken") val sumsubToken: String?
) {
    /**
     * Each constant's JSON name equals its own name, so the three KYC strings map one-to-one onto
     * these values.
     */
    enum class KycStatus {
        @JsonFieldName("KYC_NOT_STARTED") KYC_NOT_STARTED,
        @JsonFieldName("KYC_DONE") KYC_DONE,
        @JsonFieldName("KYC_NEED_CLARIFICATION") KYC_NEED_CLARIFICATION
    }
}
