package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import com.jalronex.domain.enums.aml.AddressVerificationStatus
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import json.JsonFieldName

/**
 * blockingReason, blockedAt and deactivatedAt are nullable, while additionalInfo must always be
 * present.
 */
data class ProfileInfoResponse(
    @field:JsonFieldName("alias")
    val alias: String,
    @field:JsonFieldName("verified")
    val isVerified: Boolean,
    @field:JsonFieldName("blockingReason")
    val blockingReason: String?,
    @field:JsonFieldName("createdAt")
    val createdAt: DateTime,
    @field:JsonFieldName("blockedAt")
    val blockedAt: DateTime?,
    @field:JsonFieldName("deactivatedAt")
    val deactivatedAt: DateTime?,
    @field:JsonFieldName("additionalInfo")
    val additionalInfo: AdditionalInfo
) {
    /**
     * The status is read from key sverificationStatus. It is the only required field here; the
     * other four are nullable, so callers must handle null.
     */
    data class AdditionalInfo(
        @field:JsonFieldName("sverificationStatus")
        val sumsubVerificationStatus: SumsubVerificationStatus,
        @field:JsonFieldName("addressVerificationStatus")
        val addressVerificationStatus: AddressVerificationStatus?,
        @field:JsonFieldName("proofOfAddressIsExpired")
        val proofOfAddressIsExpired: Boolean?,
        @field:JsonFieldName("tinMissing")
        val isTinMissing: Boolean?,
        @field:JsonFieldName("remediationStartedAt")
        val remediationStartedAt: DateTime?
    )
}
