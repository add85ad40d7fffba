package com.jalronex.domain.enums.challenge

/**
 * Same constants as NwChallengeType, without annotations; add new types to both.
 */
enum class ChallengeType {
    KYC,
    COMMON,
    ;
}
