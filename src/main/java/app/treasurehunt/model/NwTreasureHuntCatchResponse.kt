package app.treasurehunt.model

import com.google.gson.annotations.SerializedName

/**
 * Each field maps to the JSON key named in its annotation; all three parts are non-null.
 */
data class NwTreasureHuntCatchResponse(
    @SerializedName("challenge")
    var challenge: Challenge,
    @SerializedName("reward")
    var reward: Reward,
    @SerializedName("progress")
    var progress: Progress,
) {
    data class Challenge(
        @SerializedName("uuid")
        var uuid: String,
        @SerializedName("title")
        var title: String,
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

    /**
     * Counts are plain Ints, for example 3 caught of 10 total.
     */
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
