/*
 * Converts profile info from the network response and from the database row into ProfileInfoData,
 * and from ProfileInfoData back into the row. On the way in, nullable verification statuses get
 * defaults. Timestamps are stored as epoch milliseconds and rebuilt as DateTime. The expired
 * proof-of-address flag is stored as a documents-to-update string. remediationInfo and
 * userAcquisitionFlow are neither written to nor read from the row here, so they do not survive a
 * save and reload through this mapper.
 */
package com.jalronex.data.mappers

import app.datetime.DateTime

import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.database.profile.DbProfileInfoData
import com.jalronex.domain.entities.network.profile.ProfileInfoResponse
import com.jalronex.domain.enums.aml.AddressVerificationStatus
import com.jalronex.domain.enums.aml.SumsubVerificationStatus

class ProfileInfoMapper {
    /**
     * A missing addressVerificationStatus counts as VERIFIED, and a null remediationInfo becomes
     * empty. userAcquisitionFlow is converted by a new ChallengeMapper only when it is present,
     * and otherwise stays null.
     */
    fun map(data: ProfileInfoResponse): ProfileInfoData = with(data) {
        ProfileInfoData(
            alias = alias,
            isVerified = isVerified,
            blockingReason = blockingReason,
            createdAt = createdAt,
            blockedAt = blockedAt,
            deactivatedAt = deactivatedAt,
            additionalInfo = ProfileInfoData.AdditionalInfo(
                sumsubVerificationStatus = additionalInfo.sumsubVerificationStatus,
                addressVerificationStatus = additionalInfo.addressVerificationStatus
                    ?: AddressVerificationStatus.VERIFIED,
                poaIsExpired = additionalInfo.proofOfAddressIsExpired,
                isTinMissing = additionalInfo.isTinMissing,
                remediationStartedAt = additionalInfo.remediationStartedAt,
                remediationInfo = additionalInfo.remediationInfo.orEmpty(),
                userAcquisitionFlow = additionalInfo.userAcquisitionFlow?.let(ChallengeMapper()::map),
            ),
        )
    }

    fun map(
        dbProfileInfoData: DbProfileInfoData,
    ): ProfileInfoData {
        // addressVerificationStatus has no runCatching, unlike sumsubVerificationStatus. A null
        // column gives VERIFIED, but a non-null name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        val additionalInfo = ProfileInfoData.AdditionalInfo(
            // Unknown stored names fall back to NOT_INIT
            sumsubVerificationStatus = runCatching {
                SumsubVerificationStatus.valueOf(
                    value = dbProfileInfoData.sumsubVerificationStatus
                )
            }.getOrDefault(
                defaultValue = SumsubVerificationStatus.NOT_INIT
            ),
            addressVerificationStatus = dbProfileInfoData.addressVerificationStatus
                ?.let(block = AddressVerificationStatus::valueOf)
                ?: AddressVerificationStatus.VERIFIED,
            // An expired proof of address is stored as a pending "poa" document update
            poaIsExpired = dbProfileInfoData.docsToUpdate == "[\"poa\"]",
            isTinMissing = dbProfileInfoData.isTinMissing,
            remediationStartedAt = dbProfileInfoData.remediationStartedAt?.let(::DateTime),
        )
        // createdAt is always rebuilt from its column. The other timestamps stay null when their
        // column is null. Every value is in epoch milliseconds, as written by the reverse map
        // below.
        return ProfileInfoData(
            alias = dbProfileInfoData.alias,
            isVerified = dbProfileInfoData.isVerified,
            blockingReason = dbProfileInfoData.blockingReason,
            createdAt = DateTime(dbProfileInfoData.createdAt),
            blockedAt = dbProfileInfoData.blockedAt?.let { DateTime(it) },
            deactivatedAt = dbProfileInfoData.deactivatedAt?.let { DateTime(it) },
            additionalInfo = additionalInfo
        )
    }

    fun map(
        profileInfoData: ProfileInfoData,
    ): DbProfileInfoData = with(profileInfoData) {
        val addInfo = profileInfoData.additionalInfo
        // Any poaIsExpired value other than true writes "[]". The read map accepts only the exact
        // string "[\"poa\"]", so any other stored list, such as one with several entries, reads
        // back as false and is rewritten as "[]" on the next save.
        DbProfileInfoData(
            alias = alias,
            isVerified = isVerified,
            blockingReason = blockingReason,
            createdAt = createdAt.toEpochMillis(),
            blockedAt = blockedAt?.toEpochMillis(),
            deactivatedAt = deactivatedAt?.toEpochMillis(),
            sumsubVerificationStatus = addInfo.sumsubVerificationStatus.name,
            addressVerificationStatus = addInfo .addressVerificationStatus.name,
            docsToUpdate = if (addInfo.poaIsExpired == true) "[\"poa\"]" else "[]",
            isTinMissing = addInfo.isTinMissing,
            remediationStartedAt = addInfo.remediationStartedAt?.toEpochMillis(),
        )
    }
}
