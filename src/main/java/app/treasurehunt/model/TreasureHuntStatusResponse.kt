package app.treasurehunt.model

import se.JsonFieldName

/**
 * The JSON key "campaign" is read into treasureHunt. The other three blocks keep their JSON names.
 */
data class NwTreasureHuntStatusResponse(
    @field:JsonFieldName("campaign") val treasureHunt: TreasureHuntInfo,
    @field:JsonFieldName("eligibility") val eligibility: Eligibility,
    @field:JsonFieldName("onboarding") val onboarding: Onboarding,
    @field:JsonFieldName("activation") val activation: Activation
) {

    /**
     * Start and end dates are kept as raw strings, and no date format is parsed or checked here.
     */
    data class TreasureHuntInfo(
        @field:JsonFieldName("uuid") val uuid: String,
        @field:JsonFieldName("slug") val slug: String,
        @field:JsonFieldName("startDate") val startDate: String,
        @field:JsonFieldName("endDate") val endDate: String,
        @field:JsonFieldName("totalReward") val totalReward: Reward
    )

    /**
     * The amount stays a string as sent, so callers handle any parsing and precision.
     */
    data class Reward(
        @field:JsonFieldName("amount") val amount: String,
        @field:JsonFieldName("currency") val currency: String
    )

    /**
     * Because reason is nullable, callers must handle a missing reason whatever isEligible is.
     */
    data class Eligibility(
        @field:JsonFieldName("isEligible") val isEligible: Boolean,
        @field:JsonFieldName("reason") val reason: String?
    )

    data class Onboarding(
        @field:JsonFieldName("required") val required: Boolean,
        @field:JsonFieldName("completed") val completed: Boolean
    )

    data class Activation(
        @field:JsonFieldName("required") val required: Boolean,
        @field:JsonFieldName("kycRequired") val kycRequired: Boolean,
        @field:JsonFieldName("kycPassed") val kycPassed: Boolean,
        @field:JsonFieldName("activated") val activated: Boolean
    )
}
