package com.jalronex.domain.entities.network.password

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as b_2

/**
 * otpExpireAt is annotated with the key "otpResendAt", not a key named for expiry.
 */
data class NwPasswordOtpSessionResponse(
    @b_2("changePasswordSessionUuid")
    val changePasswordSessionUuid: String,

    @b_2("otpUuid")
    val otpUuid: String,

    @b_2("otpResendAt")
    val otpExpireAt: DateTime,
)
