/*
 * Response model that holds the change-password session uuid, the OTP uuid, and a DateTime read
 * from the "otpResendAt" key into otpExpireAt.
 */
package com.jalronex.domain.entities.network.password

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

data class NwPasswordOtpSessionResponse(
    @SerializedName("changePasswordSessionUuid")
    val changePasswordSessionUuid: String,

    @SerializedName("otpUuid")
    val otpUuid: String,

    @SerializedName("otpResendAt")
    val otpExpireAt: DateTime,
)
