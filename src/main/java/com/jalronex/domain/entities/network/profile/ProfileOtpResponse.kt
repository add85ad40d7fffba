/*
 * Gson model for an OTP reply holding only the otpUuid and otpResendAt keys.
 */
package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

data class ProfileOtpResponse(
    @field:SerializedName("otpUuid")
    val otpUuid: String,
    @field:SerializedName("otpResendAt")
    val otpResendAt: DateTime
)
