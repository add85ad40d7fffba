package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import json.JsonFieldName

/**
 * Carries the same two OTP keys as ProfileEmailOtpResponse, without the section fields.
 */
data class ProfileOtpResponse(
    @field:JsonFieldName("otpUuid")
    val otpUuid: String,
    @field:JsonFieldName("otpResendAt")
    val otpResendAt: DateTime
)
