/*
 * Pairs a list of challenges with one progress summary, and unavailable() builds an empty
 * placeholder.
 */
package com.jalronex.domain.entities.data.treasurehunt

data class TreasureHuntChallenges(
    val challenges: List<Challenge>,
    val progress: Progress
) {
    companion object {
        /**
         * Returns no challenges, zero dishes and a reward of "0", so callers get a complete object
         * rather than null.
         */
        fun unavailable(): TreasureHuntChallenges {
            return TreasureHuntChallenges(
                challenges = emptyList(),
                progress = Progress(
                    dishesCaught = 0,
                    totalDishes = 0,
                    totalRewardEarned = "0",
                    currency = ""
                )
            )
        }
    }

    /**
     * Order is an Int position, status is a raw string, and caughtAt is nullable.
     */
    data class Challenge(
        val uuid: String,
        val order: Int,
        val status: String,
        val rewardAmount: String,
        val rewardCurrency: String,
        val caughtAt: String?
    )

    /**
     * Reports dishesCaught out of totalDishes, with the earned reward as text in currency.
     */
    data class Progress(
        val dishesCaught: Int,
        val totalDishes: Int,
        val totalRewardEarned: String,
        val currency: String
    )
}
