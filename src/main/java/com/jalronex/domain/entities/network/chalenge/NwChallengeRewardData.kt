package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName

/**
 * The amount is a Double, so decimal rewards may show binary rounding.
 */
class NwChallengeRewardData(
    @SerializedName("blockchainNetwork")
    val blockchainNetwork: String,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("amount")
    val amount: Double,
)
