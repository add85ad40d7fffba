/*
 * Builds the amount update for one of three staking screens from a view model, a staking object
 * and an amount. A caseId of 0 updates the modify screen's hero balance, 1 updates the offer
 * screen's stake amount, and any other value updates the detail screen's staking and rewards
 * columns. The view model, staking and state passed in must match the chosen case, because each
 * branch casts them and a mismatch throws ClassCastException.
 */
package app.staking.modify

import app.enummap.StakingBaseViewModel
import app.staking.ui.StakeState
import app.staking.ui.StakingOfferViewModel
import app.staking.ui2.AmountValue
import app.staking.ui2.StakedState
import app.staking.ui2.StakingDetailPresenter
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingOffer

// State reducer shared by the staking screens; caseId selects which screen's state is updated.
internal class StateUpdater(
    private val viewModel: StakingBaseViewModel,
    private val staking: Any,
    private val availableAmount: Double,
    private val caseId: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (caseId) {
            0 -> {
                // These casts as statements create the smart casts that let the branch call the
                // modify screen's formatter.
                viewModel as StakingModifyViewModel
                staking as Staking
                (p1 as ModifyStakingState).copy(
                    heroValue = viewModel.formatStakingAmount(staking, availableAmount, false),
                )
            }
            1 -> {
                viewModel as StakingOfferViewModel
                staking as StakingOffer
                (p1 as StakeState).copy(
                    stakeAmount = viewModel.formatOfferAmount(staking, availableAmount),
                )
            }
            else -> {
                // For the detail screen, the amount is shown with its fiat value at the staking's
                // rate.
                viewModel as StakingDetailPresenter
                staking as Staking
                val uiState = (p1 as StakedState)

                // The rewards column prefixes both texts with ≈ when rewardForecastForPeriod is
                // set and shows empty strings when it is null.
                uiState.copy(
                    stakingColumn = AmountValue(
                        viewModel.formatStakingAmount(staking, availableAmount, false),
                        viewModel.formatFiatAmountDefault(viewModel.findRateForStaking(staking) * availableAmount),
                    ),
                    rewardsColumn = AmountValue(
                        staking.rewardForecastForPeriod?.let {
                            "≈ " + viewModel.formatStakingAmount(staking, it.toDouble(), false)
                        } ?: "",
                        staking.rewardForecastForPeriod?.let {
                            "≈ " + viewModel.formatFiatAmountDefault(viewModel.findRateForStaking(staking) * it.toDouble())
                        } ?: "",
                    ),
                )
            }
        }
    }
}
