/*
 * Holds whether the referral block shows and its reward text, if any.
 */
package app.challenges

data class ReferralProgramState(
    val isVisible: Boolean,
    val rewardText: String?,
)
