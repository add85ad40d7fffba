/*
 * Turns a referral program response into ReferralProgram, copying the reward and access fields and
 * filling in missing stats with defaults.
 */
package com.jalronex.data.mappers

import app.referral.ReferralProgramResponse
import com.jalronex.domain.entities.data.referral.ReferralProgram

class ReferralProgramMapper {

    /**
     * If details or stats are absent, friendsInvited becomes 0 and rewardsEarned becomes the
     * string "0". If details are absent, referralCode stays null.
     */
    fun map(nw: ReferralProgramResponse): ReferralProgram = nw.details?.stats.let { stats ->
        ReferralProgram(
            rewardAmount = nw.program.rewardAmount,
            rewardCurrency = nw.program.rewardCurrency,
            canAccess = nw.access.enabled,
            referralCode = nw.details?.referralCode,
            friendsInvited = stats?.friendsInvited ?: 0,
            rewardsEarned = stats?.rewardsEarned ?: DEFAULT_REWARDS_EARNED,
        )
    }

    private companion object {
        @Deprecated("Will be removed, quick workaround to return rewards to the user")
        const val DEFAULT_REWARDS_EARNED = "0"
    }
}
