/*
 * Gson model of one catch result, with the caught challenge, the reward it paid and the hunt's
 * overall progress. Each part is a nested class, and its fields are mapped by their SerializedName
 * keys.
 */
package app.treasurehunt.model

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwTreasureHuntCatchResponse(
    @JsonFieldName("challenge")
    var challenge: Challenge,
    @JsonFieldName("reward")
    var reward: Reward,
    @JsonFieldName("progress")
    var progress: Progress,
) {
    /**
     * Of these fields, only caughtAt is declared nullable.
     */
    data class Challenge(
        @JsonFieldName("uuid")
        var uuid: String,
        @JsonFieldName("title")
        var title: String,
        @JsonFieldName("caughtAt")
        var caughtAt: String?,
    )

    /**
     * amount is kept as the string that was received, with its currency and network beside it.
     */
    data class Reward(
        @JsonFieldName("amount")
        var amount: String,
        @JsonFieldName("currency")
        var currency: String,
        @JsonFieldName("blockchainNetwork")
        var blockchainNetwork: String,
    )

    /**
     * Holds dishes caught against total dishes, plus the total reward earned as a string in its
     * own currency.
     */
    data class Progress(
        @JsonFieldName("dishesCaught")
        var dishesCaught: Int,
        @JsonFieldName("totalDishes")
        var totalDishes: Int,
        @JsonFieldName("totalRewardEarned")
        var totalRewardEarned: String,
        @JsonFieldName("currency")
        var currency: String,
    )
}
