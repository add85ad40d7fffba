/*
 * Gson mapping for a treasure hunt status reply. The JSON object "campaign" lands in treasureHunt,
 * next to the eligibility, onboarding and activation flags, each held in its own nested data
 * class.
 */
package app.treasurehunt.model

import com.google.gson.annotations.SerializedName

/**
 * The property treasureHunt differs from its JSON key "campaign", so the SerializedName string,
 * not the property name, must match the server.
 */
data class TreasureHuntStatusResponse(
    @field:SerializedName("campaign") val treasureHunt: TreasureHuntInfo,
    @field:SerializedName("eligibility") val eligibility: Eligibility,
    @field:SerializedName("onboarding") val onboarding: Onboarding,
    @field:SerializedName("activation") val activation: Activation
) {

    /**
     * startDate and endDate are kept as raw strings, and nothing here parses them.
     */
    data class TreasureHuntInfo(
        @field:SerializedName("uuid") val uuid: String,
        @field:SerializedName("slug") val slug: String,
        @field:SerializedName("startDate") val startDate: String,
        @field:SerializedName("endDate") val endDate: String,
        @field:SerializedName("totalReward") val totalReward: Reward
    )

    /**
     * The amount is a String, so callers must parse it before doing arithmetic.
     */
    data class Reward(
        @field:SerializedName("amount") val amount: String,
        @field:SerializedName("currency") val currency: String
    )

    /**
     * reason is the only field declared nullable in the whole response.
     */
    data class Eligibility(
        @field:SerializedName("isEligible") val isEligible: Boolean,
        @field:SerializedName("reason") val reason: String?
    )

    data class Onboarding(
        @field:SerializedName("required") val required: Boolean,
        @field:SerializedName("completed") val completed: Boolean
    )

    data class Activation(
        @field:SerializedName("required") val required: Boolean,
        @field:SerializedName("kycRequired") val kycRequired: Boolean,
        @field:SerializedName("kycPassed") val kycPassed: Boolean,
        @field:SerializedName("activated") val activated: Boolean
    )
}
