/*
 * Turns one-argument results into updates on a ProfilePresenter, with the constructor id choosing
 * the branch and the type the argument is cast to. Ids 0, 1 and 6 emit an effect: IdleState for 0
 * and 1, or a new StartResult for 6. Id 0 also marks consentUpdated. Ids 2, 3, 4, 5, 7 and 8 store
 * the value on the presenter and then call setState(LoadedState). Ids 2 and 3 are the success and
 * failure pair that the else branch registers on the referral program request, so the referral
 * load is chained from the reward visibility flag. An argument of the wrong type for its id throws
 * ClassCastException at the cast.
 */
package app.challenges

import app.viewmodel5.BaseViewModel
import app.consent2.isChallenges
import app.consent2.isPush
import app.viewmodel.requestWithEvent
import app.challenges.IoContext as StakingHolder
import com.jalronex.domain.entities.data.challenge.ChallengeData as Contract
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.profile.ProfileData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.referral.ReferralProgram

class ProfileCallback(
    val viewModel: ProfilePresenter,
    val id: Int
) : Function1<Any?, Unit> {
    override fun invoke(givenObj: Any?) {
        when (id) {
            0 -> {
                val message = givenObj as String
                viewModel.consentUpdated = true
                viewModel.sendEffect(IdleState)
            }
            1 -> {
                val err = givenObj as Throwable
                viewModel.sendEffect(IdleState)
            }
            2 -> {
                val program = givenObj as ReferralProgram
                viewModel.referralProgram = program
                viewModel.setState(LoadedState)
            }
            3 -> {
                val error3 = givenObj as Throwable
                viewModel.referralProgram = null
                viewModel.setState(LoadedState)
            }
            4 -> {
                val consents = givenObj as List<ConsentData>
                // consentUpdated becomes true only when at least one consent pairs the challenges
                // consent type with the push channel. An empty list gives false.
                val active = consents.any { data ->
                    data.consentType.isChallenges() &&
                            data.channelType.isPush()
                }
                viewModel.consentUpdated = active
                viewModel.setState(LoadedState)
            }
            5 -> {
                // The nullable cast lets null through, so defaultChallenges can be cleared as well
                // as set.
                val contract = givenObj as List<Contract>?
                viewModel.defaultChallenges = contract
                viewModel.setState(LoadedState)
            }
            6 -> {
                val failure = givenObj as Throwable
                val createdEffect = StartResult()
                viewModel.sendEffect(createdEffect)
            }
            7 -> {
                val entityPrfileData = givenObj as ProfileData
                viewModel.profileData = entityPrfileData
                viewModel.setState(LoadedState)
            }
            8 -> {
                val data = givenObj as ProfileInfoData
                viewModel.profileInfo = data
                viewModel.editModeEnabled = data.isVerified
                viewModel.setState(LoadedState)
            }
            else -> {
                val visible = givenObj as Boolean
                viewModel.rewardVisible = visible
                if (visible) {
                    // Any id outside 0 to 8, negative ones included, lands here. Only true starts
                    // the referral load, and its result re-enters this class as id 2 on success or
                    // id 3 on failure, which then set the loaded state. False goes straight to the
                    // loaded state.
                    BaseViewModel.requestWithEvent(viewModel, StakingHolder, {
                        viewModel.dashboardFactory.referralRepository.getReferralProgram()
                    })
                        .onResult(ProfileCallback(viewModel, 2), ProfileCallback(viewModel, 3))

                } else {
                    viewModel.setState(LoadedState)
                }
            }
        }
    }
}
