package com.jalronex.domain.entities.data.transfer

import app.datetime.DateTime
import java.io.Serializable
import json.JsonFieldName

/**
 * Field annotations fix the JSON keys, so renaming properties keeps them.
 */
class TransferOtpData(
    @field:JsonFieldName("chargeUuid") val chargeUuid: String,
    @field:JsonFieldName("otpUuid") val otpUuid: String,
    @field:JsonFieldName("otpResendAt") val otpResendAt: DateTime
): Serializable
