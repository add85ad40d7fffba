package com.jalronex.domain.entities.network.auth

import app.datetime.DateTime
import com.jalronex.domain.enums.referral.ReferralCodeStatus
import com.jalronex.domain.enums.session.SessionState
import com.google.gson.annotations.SerializedName

/**
 * referralCodeStatus is the only optional field and defaults to null. The property
 * authSessionExpireAt reads the JSON key authSessionExpiredAt.
 */
data class AuthSessionCreateResponse
constructor(
    @SerializedName("authSessionUuid") val authSessionUuid: String,
    @SerializedName("sessionState") val sessionState: SessionState,
    @SerializedName("authSessionExpiredAt") val authSessionExpireAt: DateTime,
    @SerializedName("userUuid") val userUuid: String,
    @SerializedName("referralCodeStatus") val referralCodeStatus: ReferralCodeStatus? = null
)
