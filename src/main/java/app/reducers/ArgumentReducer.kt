package app.reducers

import app.state.BaseState
import app.ui.screens3.InviteFriendsState
import com.jalronex.domain.entities.data.referral.ReferralProgram

/**
 * The screens' reducers that build a state from the arguments they are given, picked by [kind].
 * Kind 11 is the invite screen's loaded state from the referral program ([first]; the program's
 * agreement, [second], the view model keeps itself): invited friends, rewards earned, the code,
 * access (the terms accepted), and the reward per invite.
 */
class ArgumentReducer(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (BaseState) -> BaseState {

    override fun invoke(state: BaseState): BaseState = when (kind) {
        11 -> {
            val program = first as ReferralProgram
            InviteFriendsState(
                friendsInvitedCount = program.friendsInvited,
                rewardsValue = program.rewardsEarned,
                referralCode = program.referralCode,
                isTermsAccepted = program.canAccess,
                rewardRate = program.rewardAmount,
                rewardRateCurrency = program.rewardCurrency,
            )
        }
        else -> throw IllegalArgumentException("No reducer of kind $kind")
    }
}
