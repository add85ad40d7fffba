package com.jalronex.domain.enums.challenge

import se.b_2

/**
 * Annotated counterpart of ChallengeType, with identical constant names.
 */
enum class NwChallengeType {
    @b_2("KYC") KYC,
    @b_2("COMMON") COMMON,
}
