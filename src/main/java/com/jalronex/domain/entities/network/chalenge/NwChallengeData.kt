/*
 * Gson model of one challenge entry, with text fields, an image string, an integer order and
 * nested activation-text and reward objects. Status, type and deeplink are nullable, so callers
 * have to handle their absence.
 */
package com.jalronex.domain.entities.network.chalenge

import com.jalronex.domain.enums.challenge.NwChallengeStatus
import com.jalronex.domain.enums.challenge.NwChallengeType
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Status and type use enum types from the domain enums package. The order value sets the entry's
 * position among the others.
 */
class NwChallengeData(
    @JsonFieldName("uuid")
    val uuid: String,

    @JsonFieldName("title")
    val title: String,

    @JsonFieldName("description")
    val description: String,

    @JsonFieldName("activationText")
    val activationText: NwChallengesActivationText,

    @JsonFieldName("order")
    val order: Int,

    @JsonFieldName("image")
    val image: String,

    @JsonFieldName("status")
    val status: NwChallengeStatus?,

    @JsonFieldName("reward")
    val reward: NwChallengeRewardData,

    @JsonFieldName("type")
    val type: NwChallengeType?,

    @JsonFieldName("deeplink")
    val deeplink: String?
)
