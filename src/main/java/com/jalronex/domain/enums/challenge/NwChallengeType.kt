/*
 * Challenge types read from JSON, with the same two names as ChallengeType.
 */
package com.jalronex.domain.enums.challenge

import com.google.gson.annotations.SerializedName

enum class NwChallengeType {
    @SerializedName("KYC") KYC,
    @SerializedName("COMMON") COMMON,
}
