package com.jalronex.domain.enums.challenge

/**
 * Same constants as NwChallengeType, without annotations; add new types to both.
 */
enum class ChallengeType {
    KYC,
    COMMON,
    ;

    companion object {
        /** The click handler's name for the account-opening (identity verification) challenge. */
        val OPEN_ACCOUNT: ChallengeType get() = KYC
    }
}
