package com.jalronex.domain.enums.challenge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Annotated counterpart of ChallengeStatus; constant names and order match it.
 */
enum class NwChallengeStatus {
    @b_2("AVAILABLE") AVAILABLE,
    @b_2("PENDING") PENDING,
    @b_2("READY_TO_CLAIM_REWARD") READY_TO_CLAIM_REWARD,
    @b_2("COMPLETED") COMPLETED,
}
