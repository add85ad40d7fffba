/*
 * Holds the charge and OTP identifiers plus the resend time, mapped from JSON by Gson and
 * Serializable.
 */
package com.jalronex.domain.entities.data.transfer

import app.datetime.DateTime
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Explicit SerializedName keys keep the JSON field names fixed even if a property is renamed.
 */
class TransferOtpData(
    @field:SerializedName("chargeUuid") val chargeUuid: String,
    @field:SerializedName("otpUuid") val otpUuid: String,
    @field:SerializedName("otpResendAt") val otpResendAt: DateTime
): Serializable
