/*
 * Maps profile info to a status label and matches profile sections against a language code. The
 * object only forwards to the label function.
 */
package app.history.util

import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.profile.ProfileStatusLabel
import com.jalronex.domain.enums.aml.SumsubVerificationStatus

fun ProfileInfoData.statusLabel(): ProfileStatusLabel {
    val verificationStatus = additionalInfo.sumsubVerificationStatus
    return when {
        // Branch order matters here: a blocked profile is UNVERIFIED even when it is verified, and
        // an EDD status reads as PENDING before isVerified is checked.
        blockedAt != null -> ProfileStatusLabel.UNVERIFIED
        verificationStatus.isEdd -> ProfileStatusLabel.PENDING
        this.isVerified -> ProfileStatusLabel.VERIFIED
        verificationStatus == SumsubVerificationStatus.VERIFIED
            || verificationStatus == SumsubVerificationStatus.PENDING -> ProfileStatusLabel.PENDING
        else -> ProfileStatusLabel.UNVERIFIED
    }
}

/**
 * Either field matching the argument, ignoring case, gives true. A null field is compared as an
 * empty string.
 */
fun ProfileData.SectionLanguage.matchesLanguage(language: String): Boolean {
    return (this.language ?: "").equals(language, ignoreCase = true) ||
        (this.languageDesignator ?: "").equals(language, ignoreCase = true)
}

/** The profile screen's call form of the status label. */
object ProfileStatuses {
    fun statusLabelOf(info: ProfileInfoData): ProfileStatusLabel = info.statusLabel()
}
