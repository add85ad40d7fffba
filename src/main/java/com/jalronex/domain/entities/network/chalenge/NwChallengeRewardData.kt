/*
 * Gson model of a reward: a network and a currency as strings, plus an amount stored as a Double,
 * so fractional amounts are subject to floating-point rounding.
 */
package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwChallengeRewardData(
    @JsonFieldName("blockchainNetwork")
    val blockchainNetwork: String,

    @JsonFieldName("currency")
    val currency: String,

    @JsonFieldName("amount")
    val amount: Double,
)
