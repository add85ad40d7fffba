/*
 * Groups the texts for a challenge reward: sharing has a title and description, and claiming adds
 * a button label. Every level is Serializable.
 */
package com.jalronex.domain.entities.data.challenge

import java.io.Serializable

data class ChallengeClaimRewardData(
    val sharing: SharingData,
    val claim: ClaimData
) : Serializable {
    data class SharingData(
        val title: String,
        val description: String
    ) : Serializable

    data class ClaimData(
        val title: String,
        val description: String,
        val button: String
    ) : Serializable
}
