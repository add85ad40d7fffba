package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName

/**
 * feeUuid is sent as "chargeUuid" and metadata as "additionalInfo". The three optional fields
 * default to null.
 */
data class NwTransferOtpCheckBody (
    @SerializedName("chargeUuid")
    val feeUuid: String,
    @SerializedName("otpUuid")
    val otpUuid: String,
    @SerializedName("otpCode")
    val otpCode: String,
    @SerializedName("personalNote")
    val personalNote: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("additionalInfo")
    val metadata: NwTransferMetadata? = null,
)
