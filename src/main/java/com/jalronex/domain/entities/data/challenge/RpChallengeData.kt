package com.jalronex.domain.entities.data.challenge

import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.challenge.ChallengeStatus
import com.jalronex.domain.enums.challenge.ChallengeType

/**
 * A challenge as the server sends it, before its reward currency is resolved against the known
 * currencies (which gives ChallengeData).
 */
data class RpChallengeData(
    val uuid: String,
    val title: String,
    val description: String,
    val order: Int,
    val image: String,
    val status: ChallengeStatus?,
    val rewardCurrencyCode: CurrencyCode,
    val rewardBlockchainNetwork: String?,
    val rewardAmount: Double,
    val type: ChallengeType?,
    val activationText: RpActivationText,
    val deeplink: String?,
    val discountAmount: Double?,
)
