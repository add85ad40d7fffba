package com.jalronex.domain.entities.network.chalenge

import com.jalronex.domain.enums.challenge.NwChallengeStatus
import com.jalronex.domain.enums.challenge.NwChallengeType
import com.google.gson.annotations.SerializedName

/**
 * Status, type and deeplink are nullable, so callers must handle their absence. The order value is
 * an unchecked Int.
 */
class NwChallengeData(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("activationText")
    val activationText: NwChallengesActivationText,

    @SerializedName("order")
    val order: Int,

    @SerializedName("image")
    val image: String,

    @SerializedName("status")
    val status: NwChallengeStatus?,

    @SerializedName("reward")
    val reward: NwChallengeRewardData,

    @SerializedName("type")
    val type: NwChallengeType?,

    @SerializedName("deeplink")
    val deeplink: String?
)
