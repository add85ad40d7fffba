/*
 * Gson model of the challenge list: each challenge with its order, status, reward and optional
 * catch time, plus progress. Progress and reward have the same fields as the catch response's
 * classes.
 */
package app.treasurehunt.model

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwTreasureHuntChallengesResponse(
    @JsonFieldName("challenges")
    var challenges: List<Challenge>,
    @JsonFieldName("progress")
    var progress: Progress,
) {
    /**
     * order is read as the server sends it, and nothing in this model sorts the list by it.
     */
    data class Challenge(
        @JsonFieldName("uuid")
        var uuid: String,
        @JsonFieldName("order")
        var order: Int,
        @JsonFieldName("status")
        var status: String,
        @JsonFieldName("reward")
        var reward: Reward,
        @JsonFieldName("caughtAt")
        var caughtAt: String?,
    )

    data class Reward(
        @JsonFieldName("amount")
        var amount: String,
        @JsonFieldName("currency")
        var currency: String,
        @JsonFieldName("blockchainNetwork")
        var blockchainNetwork: String,
    )

    /**
     * dishesCaught and totalDishes are plain ints; any ratio between them is left to the caller.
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
