/*
 * Maps three treasure hunt responses (status, the challenge list and a single catch) into flat
 * domain objects. Each method reads nested sections straight off the response without null checks.
 * The one exception is a challenge's reward, which may be missing. Progress counts and reward
 * totals appear in both the challenges result and the catch result, and each is copied from the
 * progress section of its own response.
 */
package com.jalronex.data.mappers

import app.treasurehunt.model.NwTreasureHuntCatchResponse
import app.treasurehunt.model.NwTreasureHuntChallengesResponse
import app.treasurehunt.model.TreasureHuntStatusResponse
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntCatchResult
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntChallenges
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus

class TreasureHuntMapper {

    /**
     * Flattens the nested hunt, eligibility, onboarding and activation sections into one object.
     * The hunt's dates are copied without conversion.
     */
    fun map(nw: TreasureHuntStatusResponse): TreasureHuntStatus {
        return TreasureHuntStatus(
            startDate = nw.treasureHunt.startDate,
            endDate = nw.treasureHunt.endDate,
            totalRewardAmount = nw.treasureHunt.totalReward.amount,
            totalRewardCurrency = nw.treasureHunt.totalReward.currency,
            isEligible = nw.eligibility.isEligible,
            eligibilityReason = nw.eligibility.reason,
            onboardingRequired = nw.onboarding.required,
            onboardingCompleted = nw.onboarding.completed,
            activationRequired = nw.activation.required,
            kycRequired = nw.activation.kycRequired,
            kycPassed = nw.activation.kycPassed,
            activated = nw.activation.activated
        )
    }

    /**
     * Challenges keep the order of the response list, and order and status are copied as given. A
     * challenge without a reward gets empty strings for both amount and currency rather than null,
     * so code that needs to know whether a reward exists must test those strings for emptiness.
     */
    fun map(nw: NwTreasureHuntChallengesResponse): TreasureHuntChallenges {
        val challenges = nw.challenges.map { challenge ->
            TreasureHuntChallenges.Challenge(
                uuid = challenge.uuid,
                order = challenge.order,
                status = challenge.status,
                rewardAmount = challenge.reward?.amount ?: "",
                rewardCurrency = challenge.reward?.currency ?: "",
                caughtAt = challenge.caughtAt
            )
        }
        // Counts are copied as given. Nothing checks that dishes caught stay within the total.
        val progress = TreasureHuntChallenges.Progress(
            dishesCaught = nw.progress.dishesCaught,
            totalDishes = nw.progress.totalDishes,
            totalRewardEarned = nw.progress.totalRewardEarned,
            currency = nw.progress.currency
        )
        return TreasureHuntChallenges(
            challenges = challenges,
            progress = progress
        )
    }

    /**
     * Merges the caught challenge, its reward with the reward's blockchainNetwork, and the updated
     * progress into one result. The progress currency stays separate from the reward currency
     * because each comes from its own section.
     */
    fun map(nw: NwTreasureHuntCatchResponse): TreasureHuntCatchResult {
        return TreasureHuntCatchResult(
            challengeUuid = nw.challenge.uuid,
            challengeTitle = nw.challenge.title,
            caughtAt = nw.challenge.caughtAt,
            rewardAmount = nw.reward.amount,
            rewardCurrency = nw.reward.currency,
            blockchainNetwork = nw.reward.blockchainNetwork,
            dishesCaught = nw.progress.dishesCaught,
            totalDishes = nw.progress.totalDishes,
            totalRewardEarned = nw.progress.totalRewardEarned,
            progressCurrency = nw.progress.currency
        )
    }
}
