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
     * Schedule and activation times are copied without conversion.
     */
    fun map(nw: TreasureHuntStatusResponse): TreasureHuntStatus {
        return TreasureHuntStatus(
            huntId = nw.treasureHunt.id,
            title = nw.treasureHunt.title,
            startsAt = nw.treasureHunt.schedule.startsAt,
            endsAt = nw.treasureHunt.schedule.endsAt,
            eligible = nw.eligibility.eligible,
            reason = nw.eligibility.reason,
            onboardingCompleted = nw.onboarding.completed,
            onboardingStep = nw.onboarding.step,
            activationActive = nw.activation.active,
            activationStartedAt = nw.activation.startedAt,
            activationEndsAt = nw.activation.endsAt,
            activationCode = nw.activation.code
        )
    }

    fun map(nw: NwTreasureHuntChallengesResponse): TreasureHuntChallenges {
        // Challenges keep the response order. A missing reward gives empty strings for amount and
        // currency instead of null.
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
        // Counts are copied as given. Nothing checks that caught plus remaining equals total.
        val progress = TreasureHuntChallenges.Progress(
            caught = nw.progress.caught,
            total = nw.progress.total,
            remaining = nw.progress.remaining,
            points = nw.progress.points
        )
        return TreasureHuntChallenges(
            challenges = challenges,
            progress = progress
        )
    }

    /**
     * Here challenge, reward and progress are read without null checks, unlike the optional reward
     * in the challenges list.
     */
    fun map(nw: NwTreasureHuntCatchResponse): TreasureHuntCatchResult {
        return TreasureHuntCatchResult(
            challengeUuid = nw.challenge.uuid,
            order = nw.challenge.order,
            status = nw.challenge.status,
            rewardAmount = nw.reward.amount,
            rewardCurrency = nw.reward.currency,
            caughtAt = nw.reward.caughtAt,
            caught = nw.progress.caught,
            total = nw.progress.total,
            points = nw.progress.points,
            remaining = nw.progress.remaining
        )
    }
}
