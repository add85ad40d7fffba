package com.jalronex.domain.entities.network.transfer

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes otpResendAt, so DateTime must be Serializable too.
 */
class TransferOtpResponse(
    @SerializedName("chargeUuid")
    val chargeUuid: String,

    @SerializedName("otpUuid")
    val otpUuid: String,

    @SerializedName("otpResendAt")
    val otpResendAt: DateTime
) : Serializable
