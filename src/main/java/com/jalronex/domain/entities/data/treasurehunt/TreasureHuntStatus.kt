/*
 * Holds one treasure hunt's dates, reward total, eligibility and its onboarding, activation and
 * KYC step flags as a single immutable value, with amounts and dates kept as strings.
 */
package com.jalronex.domain.entities.data.treasurehunt

data class TreasureHuntStatus(
    val startDate: String,
    val endDate: String,
    val totalRewardAmount: String,
    val totalRewardCurrency: String,
    val isEligible: Boolean,
    val eligibilityReason: String?,
    val onboardingRequired: Boolean,
    val onboardingCompleted: Boolean,
    val activationRequired: Boolean,
    val kycRequired: Boolean,
    val kycPassed: Boolean,
    val activated: Boolean,
) {
    companion object {
        /**
         * Every Boolean here is false and eligibilityReason is null, so callers see no step as
         * required or completed; the reward amount is the string "0".
         */
        fun unavailable() = TreasureHuntStatus(
            startDate = "",
            endDate = "",
            totalRewardAmount = "0",
            totalRewardCurrency = "",
            isEligible = false,
            eligibilityReason = null,
            onboardingRequired = false,
            onboardingCompleted = false,
            activationRequired = false,
            kycRequired = false,
            kycPassed = false,
            activated = false,
        )
    }
}
