/*
 * Pairs an auth session id with an optional referral code status.
 */
package com.jalronex.domain.entities.data.auth

import com.jalronex.domain.enums.referral.ReferralCodeStatus

public data class AuthSessionData(
    val authSessionUuid: String,
    val referralCodeStatus: ReferralCodeStatus?,
)
