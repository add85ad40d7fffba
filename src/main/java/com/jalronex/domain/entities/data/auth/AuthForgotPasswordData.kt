/*
 * Carries a forgot-password auth result: user and session ids, session state and expiry, a
 * three-state KYC status and an optional token.
 */
package com.jalronex.domain.entities.data.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.session.SessionState

public data class AuthForgotPasswordData(
    val userUuid: String,
    val authSessionUuid: String,
    val sessionState: SessionState,
    val authSessionExpiredAt: DateTime,
    val kycStatus: KycStatus,
    val sumsubToken: String?,
) {
    public enum class KycStatus {
        KYC_NOT_STARTED,
        KYC_DONE,
        KYC_NEED_CLARIFICATION,
    }
}
