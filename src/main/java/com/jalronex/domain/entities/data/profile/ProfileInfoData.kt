/*
 * Immutable snapshot of a profile with its alias, verification flag, creation time and nullable
 * blocking reason, block and deactivation times; verification-related statuses sit in the nested
 * AdditionalInfo.
 */
package com.jalronex.domain.entities.data.profile

import app.datetime.DateTime
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.enums.aml.AddressVerificationStatus
import com.jalronex.domain.enums.aml.SumsubVerificationStatus

data class ProfileInfoData(
    val alias: String,
    val isVerified: Boolean,
    val blockingReason: String?,
    val createdAt: DateTime,
    val blockedAt: DateTime?,
    val deactivatedAt: DateTime?,
    val additionalInfo: AdditionalInfo
) {
    /**
     * Only the two status enums are required; poaIsExpired and isTinMissing may be null,
     * remediationInfo defaults to an empty list and userAcquisitionFlow to null.
     */
    data class AdditionalInfo(
        val sumsubVerificationStatus: SumsubVerificationStatus,
        val addressVerificationStatus: AddressVerificationStatus,
        val poaIsExpired: Boolean?,
        val isTinMissing: Boolean?,
        val remediationStartedAt: DateTime?,
        val remediationInfo: List<RemediationInfo> = emptyList(),
        val userAcquisitionFlow: UserAcquisitionFlow? = null,
    )
}
