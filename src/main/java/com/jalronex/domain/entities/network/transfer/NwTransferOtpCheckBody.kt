/*
 * Request body that submits an OTP code together with the charge and OTP identifiers.
 */
package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * feeUuid is sent as chargeUuid and metadata as additionalInfo. The last three properties default
 * to null, so callers may omit them.
 */
data class NwTransferOtpCheckBody (
    @JsonFieldName("chargeUuid")
    val feeUuid: String,
    @JsonFieldName("otpUuid")
    val otpUuid: String,
    @JsonFieldName("otpCode")
    val otpCode: String,
    @JsonFieldName("personalNote")
    val personalNote: String? = null,
    @JsonFieldName("description")
    val description: String? = null,
    @JsonFieldName("additionalInfo")
    val metadata: NwTransferMetadata? = null,
)
