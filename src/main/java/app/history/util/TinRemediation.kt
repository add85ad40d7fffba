package app.history.util

import app.datetime.DateTime

import com.jalronex.domain.entities.data.profile.ProfileInfoData

// Returns the end of the TIN remediation period while it still lies in the future, otherwise null.
fun ProfileInfoData.AdditionalInfo.overdueRemediation(): DateTime? {
    // A null isTinMissing counts as not missing.
    if (this.isTinMissing != true || this.remediationStartedAt == null) return null

    // Example: a start at 10:00 gives 11:00. From 11:00 exactly, the result is null.
    val countdownEnd = remediationStartedAt!!.plusMinutes(60)
    val now = DateTime()

    return if (countdownEnd > now) countdownEnd else null
}

/** [overdueRemediation] in the call form of the onboarding checks: the tax remediation deadline. */
fun taxRemediationDate(info: ProfileInfoData.AdditionalInfo): DateTime? = info.overdueRemediation()
