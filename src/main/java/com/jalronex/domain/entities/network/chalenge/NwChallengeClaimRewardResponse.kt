/*
 * Gson model for a reward-claim reply that holds two nested text groups. The sharing group has a
 * title and a description. The claim-success group has the same two fields plus a button string.
 */
package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwChallengeClaimRewardResponse(
    @JsonFieldName("sharing")
    val sharing: SharingData,

    @JsonFieldName("claimSuccess")
    val claimSuccess: ClaimData
) {
    /**
     * Differs from SharingData only by the extra button string.
     */
    class ClaimData(
        @JsonFieldName("title")
        val title: String,

        @JsonFieldName("description")
        val description: String,
        @JsonFieldName("button")
        val button: String
    )

    class SharingData(
        @JsonFieldName("title")
        val title: String,

        @JsonFieldName("description")
        val description: String,
    )
}
