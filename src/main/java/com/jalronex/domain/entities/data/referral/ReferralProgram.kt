/*
 * Holds referral program values; only the referral code may be null.
 */
package com.jalronex.domain.entities.data.referral

data class ReferralProgram(
    val rewardAmount: String,
    val rewardCurrency: String,
    val canAccess: Boolean,
    val referralCode: String?,
    val friendsInvited: Int,
    val rewardsEarned: String
)
