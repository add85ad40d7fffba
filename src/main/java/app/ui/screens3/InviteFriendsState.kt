package app.ui.screens3

import app.state.BaseState

/**
 * Represents the complete UI state for the referral invite screen.
 *
 * @property friendsInvitedCount The number of friends invited.
 * @property rewardsValue The rewards value shown to the user.
 * @property referralCode The referral code to be shared, if any.
 * @property isTermsAccepted Flag indicating if the user has accepted the referral program terms.
 * @property rewardRate The reward rate shown to the user.
 * @property rewardRateCurrency The currency of the reward rate.
 */
data class InviteFriendsState(
    val friendsInvitedCount: Int,
    val rewardsValue: String,
    val referralCode: String?,
    val isTermsAccepted: Boolean,
    val rewardRate: String,
    val rewardRateCurrency: String
) : BaseState() {

    /**
     * Derived state indicating if the invite action should be enabled:
     * the terms are accepted and a referral code is present.
     */
    val isInviteActionEnabled: Boolean get() = isTermsAccepted && referralCode.isNullOrEmpty().not()

    /** Whether the referral code may be copied: only once the program's terms are accepted. */
    fun isReferralCodeAvailable(): Boolean = isTermsAccepted

    /** The fields under the names the invite screen's content (app.support.InviteScreen) reads. */
    val friendsCount: Int get() = friendsInvitedCount
    val earnings: String get() = rewardsValue
    val rewardAmount: String get() = rewardRate
    val hasInviteCode: Boolean get() = !referralCode.isNullOrEmpty()
    val inviteCode: String? get() = referralCode

    /**
     * The empty state in the screens' view-model factory's form (kind 15): the referral link and its
     * error, the code, the message, the focus and the address; the program's counts and rates start
     * from the link's and the message's texts, the terms from the focus flag.
     */
    constructor(
        referralLink: String,
        referralCode: String?,
        referralLinkError: Int,
        errorMessage: String,
        focusRequest: Boolean,
        address: String,
    ) : this(referralLinkError, referralLink, referralCode, focusRequest, errorMessage, address)
}
