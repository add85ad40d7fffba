/*
 * Handles results delivered to StakingConfirmViewModel, with the branch chosen by kind. Each
 * branch casts the argument and stores it, or fields derived from it, on the view model. It then
 * replaces uiState with a copy and dispatches the next event. Staking, termsOfUseData and
 * stakingOffer are written before the dispatch, so they are already set when the event is handled.
 * Every branch returns Unit.
 */
package app.staking.confirm

import app.keyboard.StringResource
import com.jalronex.domain.entities.data.consent.termsofuse.TermsOfUseData
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingMeta
import com.jalronex.domain.entities.data.staking.StakingOffer

class StakingStateUpdater(
    val viewModel: StakingConfirmViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val p0 = p1 as Unit
                viewModel.dispatchEvent(FinishEvent)
            }

            1 -> {
                val p0 = p1 as StakingMeta
                // Records the unclaimed rewards and resets rewardsAmount to 0.0 before the next
                // step is requested.
                viewModel.uiState = viewModel.uiState.copy(unclaimedRewards = p0.unclaimedRewards, rewardsAmount = 0.0)
                viewModel.dispatchEvent(ChallengesEvent)
            }

            2 -> {
                val p0 = p1 as Staking
                viewModel.staking = p0
                viewModel.uiState = viewModel.uiState.copy(currency = p0.currency)
                // The claim-rewards flow moves on with OpenedFrom; every other flow type continues
                // with ChallengesEvent.
                if (viewModel.flowType == ImageGatheringInteractor.CLAIM_REWARDS)
                    viewModel.dispatchEvent(OpenedFrom)
                else
                    viewModel.dispatchEvent(ChallengesEvent)
            }

            3 -> {
                val p0 = p1 as Boolean
                // True means the terms are accepted, so reducer kind 2 shows loading and the flow
                // continues. False clears isTermsAccepted and requests the agreements.
                if (p0) {
                    viewModel.updateState(StakingStateReducer(2))
                    viewModel.dispatchEvent(ChallengesEvent)
                } else {
                    viewModel.uiState = viewModel.uiState.copy(isTermsAccepted = false)
                    viewModel.dispatchEvent(AgreementsRequestEvent)
                }
            }

            4 -> {
                val p0 = p1 as TermsOfUseData
                viewModel.termsOfUseData = p0
                // A null url becomes an empty string, so urlTerms never holds null.
                viewModel.uiState = viewModel.uiState.copy(urlTerms = p0.url.orEmpty())
                viewModel.dispatchEvent(ChallengesEvent)
            }

            else -> {
                // Any kind outside 0 to 4 expects a StakingOffer here.
                val p0 = p1 as StakingOffer
                viewModel.stakingOffer = p0
                viewModel.uiState = viewModel.uiState.copy(
                    currency = p0.currency,
                    title = when (p0.type) {
                        Staking.Type.BASIC ->
                            StringResource(
                                2131888043,
                                *arrayOf()
                            )

                        Staking.Type.PROJECT ->
                            StringResource(
                                2131888044,
                                *arrayOf()
                            )
                    }
                )
                viewModel.dispatchEvent(ChallengeDetailsEvent)
            }
        }
        return Unit
    }
}
