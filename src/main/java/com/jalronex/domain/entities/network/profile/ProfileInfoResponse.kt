/*
 * Gson model for the profile info reply: account-level fields on the outer class plus a nested
 * additionalInfo object with verification and remediation details. The nullable fields
 * (blockingReason, blockedAt, deactivatedAt) may be absent or JSON null, while the others are
 * typed non-null.
 */
package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import com.jalronex.domain.entities.data.profile.RemediationInfo
import com.jalronex.domain.enums.aml.AddressVerificationStatus
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.google.gson.annotations.SerializedName

data class ProfileInfoResponse(
    @field:SerializedName("alias")
    val alias: String,
    @field:SerializedName("verified")
    val isVerified: Boolean,
    @field:SerializedName("blockingReason")
    val blockingReason: String?,
    @field:SerializedName("createdAt")
    val createdAt: DateTime,
    @field:SerializedName("blockedAt")
    val blockedAt: DateTime?,
    @field:SerializedName("deactivatedAt")
    val deactivatedAt: DateTime?,
    @field:SerializedName("additionalInfo")
    val additionalInfo: AdditionalInfo
) {
    /**
     * The JSON key sverificationStatus fills sumsubVerificationStatus, and tinMissing fills
     * isTinMissing. The last two properties default to null in the Kotlin constructor, so code
     * that builds this object directly can leave them out.
     */
    data class AdditionalInfo(
        @field:SerializedName("sverificationStatus")
        val sumsubVerificationStatus: SumsubVerificationStatus,
        @field:SerializedName("addressVerificationStatus")
        val addressVerificationStatus: AddressVerificationStatus?,
        @field:SerializedName("proofOfAddressIsExpired")
        val proofOfAddressIsExpired: Boolean?,
        @field:SerializedName("tinMissing")
        val isTinMissing: Boolean?,
        @field:SerializedName("remediationStartedAt")
        val remediationStartedAt: DateTime?,
        /** The user's answers to remediation requests (the dashboard's tax banner reads them). */
        @field:SerializedName("remediationInfo")
        val remediationInfo: List<RemediationInfo>? = null,
        /** The user's current acquisition flow (the dashboard's buy reads it). */
        @field:SerializedName("userAcquisitionFlow")
        val userAcquisitionFlow: NwUserAcquisitionFlow? = null,
    )
}
