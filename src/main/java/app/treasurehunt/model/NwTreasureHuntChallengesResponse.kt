package app.treasurehunt.model

import com.google.gson.annotations.SerializedName

/**
 * These nested types mirror the catch response's but are separate classes.
 */
data class NwTreasureHuntChallengesResponse(
    @SerializedName("challenges")
    var challenges: List<Challenge>,
    @SerializedName("progress")
    var progress: Progress,
) {
    data class Challenge(
        @SerializedName("uuid")
        var uuid: String,
        @SerializedName("order")
        var order: Int,
        @SerializedName("status")
        var status: String,
        @SerializedName("reward")
        var reward: Reward,
        @SerializedName("caughtAt")
        var caughtAt: String?,
    )

    data class Reward(
        @SerializedName("amount")
        var amount: String,
        @SerializedName("currency")
        var currency: String,
        @SerializedName("blockchainNetwork")
        var blockchainNetwork: String,
    )

    data class Progress(
        @SerializedName("dishesCaught")
        var dishesCaught: Int,
        @SerializedName("totalDishes")
        var totalDishes: Int,
        @SerializedName("totalRewardEarned")
        var totalRewardEarned: String,
        @SerializedName("currency")
        var currency: String,
    )
}
