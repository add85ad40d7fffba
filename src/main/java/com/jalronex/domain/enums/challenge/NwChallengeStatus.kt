/*
 * Challenge states as Gson reads them from JSON strings that equal the constant names; the same
 * four names appear in ChallengeStatus.
 */
package com.jalronex.domain.enums.challenge

import com.google.gson.annotations.SerializedName

enum class NwChallengeStatus {
    @SerializedName("AVAILABLE") AVAILABLE,
    @SerializedName("PENDING") PENDING,
    @SerializedName("READY_TO_CLAIM_REWARD") READY_TO_CLAIM_REWARD,
    @SerializedName("COMPLETED") COMPLETED,
}
