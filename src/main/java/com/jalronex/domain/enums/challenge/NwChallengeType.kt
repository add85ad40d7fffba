package com.jalronex.domain.enums.challenge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Annotated counterpart of ChallengeType, with identical constant names.
 */
enum class NwChallengeType {
    @b_2("KYC") KYC,
    @b_2("COMMON") COMMON,
}
