package com.jalronex.domain.entities.network.password

import Uk.c_2
import se.b_2

/**
 * otpExpireAt is annotated with the key "otpResendAt", not a key named for expiry.
 */
data class NwPasswordOtpSessionResponse(
    @b_2("changePasswordSessionUuid")
    val changePasswordSessionUuid: String,

    @b_2("otpUuid")
    val otpUuid: String,

    @b_2("otpResendAt")
    val otpExpireAt: c_2,
)
