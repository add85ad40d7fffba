package app.referral

import com.google.gson.annotations.SerializedName

/**
 * The referral program and the user's part in it; details are absent until the user has a code.
 */
data class ReferralProgramResponse(
    @SerializedName("program") val program: Program,
    @SerializedName("access") val access: Access,
    @SerializedName("details") val details: Details?,
) {
    data class Program(
        @SerializedName("rewardAmount") val rewardAmount: String,
        @SerializedName("rewardCurrency") val rewardCurrency: String,
    )

    data class Access(
        @SerializedName("enabled") val enabled: Boolean,
    )

    data class Details(
        @SerializedName("referralCode") val referralCode: String?,
        @SerializedName("stats") val stats: Stats?,
    )

    data class Stats(
        @SerializedName("friendsInvited") val friendsInvited: Int?,
        @SerializedName("rewardsEarned") val rewardsEarned: String?,
    )
}
