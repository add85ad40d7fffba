package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName

/**
 * Both sections are non-null, so a claim response must always carry sharing and success texts.
 */
class NwChallengeClaimRewardResponse(
    @SerializedName("sharing")
    val sharing: SharingData,

    @SerializedName("claimSuccess")
    val claimSuccess: ClaimData
) {
    /**
     * Holds the texts for the claim confirmation, including its button label.
     */
    class ClaimData(
        @SerializedName("title")
        val title: String,

        @SerializedName("description")
        val description: String,
        @SerializedName("button")
        val button: String
    )

    class SharingData(
        @SerializedName("title")
        val title: String,

        @SerializedName("description")
        val description: String,
    )
}
