package com.jalronex.domain.entities.network.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName

data class NwAuthForgotPasswordData(
    @SerializedName("userUuid") val userUuid: String,
    @SerializedName("authSessionUuid") val authSessionUuid: String,
    @SerializedName("sessionState") val sessionState: SessionState,
    @SerializedName("authSessionExpiredAt") val authSessionExpiredAt: DateTime,
    @SerializedName("kycStatus") val kycStatus: KycStatus,
    @SerializedName("sumsubToken") val sumsubToken: String?
) {
    enum class KycStatus {
        @SerializedName("KYC_NOT_STARTED") KYC_NOT_STARTED,
        @SerializedName("KYC_DONE") KYC_DONE,
        @SerializedName("KYC_NEED_CLARIFICATION") KYC_NEED_CLARIFICATION
    }
}
