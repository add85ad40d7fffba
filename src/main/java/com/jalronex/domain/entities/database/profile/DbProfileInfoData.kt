/*
 * Immutable record of a profile's status; createdAt is always set, while the other timestamps,
 * blockingReason, addressVerificationStatus and isTinMissing may be null.
 */
package com.jalronex.domain.entities.database.profile

data class DbProfileInfoData(
    val alias: String,
    val isVerified: Boolean,
    val blockingReason: String?,
    val createdAt: Long,
    val blockedAt: Long?,
    val deactivatedAt: Long?,
    val sumsubVerificationStatus: String,
    val docsToUpdate: String,
    val addressVerificationStatus: String?,
    val isTinMissing: Boolean?,
    val remediationStartedAt: Long?
)
