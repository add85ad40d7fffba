package com.jalronex.domain.enums.challenge

/**
 * Same constants as NwChallengeStatus, without annotations; keep both in step.
 */
enum class ChallengeStatus {
    AVAILABLE,
    PENDING,
    READY_TO_CLAIM_REWARD,
    COMPLETED,
}
