/*
 * Result of issuing an OTP, holding the charge and OTP identifiers and the otpResendAt time.
 */
package com.jalronex.domain.entities.network.transfer

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName
import java.io.Serializable

/**
 * A plain class, so it has no generated equals, hashCode or copy. Java serialization of it needs
 * DateTime to be Serializable too.
 */
class TransferOtpResponse(
    @JsonFieldName("chargeUuid")
    val chargeUuid: String,

    @JsonFieldName("otpUuid")
    val otpUuid: String,

    @JsonFieldName("otpResendAt")
    val otpResendAt: DateTime
) : Serializable
