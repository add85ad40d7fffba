package com.jalronex.domain.enums.challenge

/**
 * Same constants as NwChallengeStatus, without annotations; keep both in step.
 */
enum class ChallengeStatus {
    AVAILABLE,
    PENDING,
    READY_TO_CLAIM_REWARD,
    COMPLETED,
    ;

    companion object {
        /** The click handler's names: a challenge under way (PENDING) and one open to activate (AVAILABLE). */
        val IN_PROGRESS: ChallengeStatus get() = PENDING
        val ACTIVE: ChallengeStatus get() = AVAILABLE
    }
}
