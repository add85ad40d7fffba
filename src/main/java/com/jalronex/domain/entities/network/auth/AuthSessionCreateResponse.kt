/*
 * Holds the reply to creating an auth session: its UUID, state, expiry and user UUID, plus an
 * optional referral code status.
 */
package com.jalronex.domain.entities.network.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.referral.ReferralCodeStatus
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName as JsonFieldName

data class AuthSessionCreateResponse
constructor(
    @JsonFieldName("authSessionUuid") val authSessionUuid: String,
    @JsonFieldName("sessionState") val sessionState: SessionState,
    @JsonFieldName("authSessionExpiredAt") val authSessionExpireAt: DateTime,
    @JsonFieldName("userUuid") val userUuid: String,
    @JsonFieldName("referralCodeStatus") val referralCodeStatus: ReferralCodeStatus? = null
)
