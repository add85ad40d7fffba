/*
 * Renews an existing staking by passing the renewal data unchanged to the staking repository
 * reached through the view model's interactor.
 */
package app.staking.confirm

import app.rates2.StakingRepository
import app.staking.StakingConfirmFlowSource
import com.jalronex.domain.entities.data.staking.StakingConfirmData

class SubmitRenewalJob(
    private val host: StakingConfirmViewModel,
    private val renewalData: StakingConfirmData.StakingRenewalData
) {
    suspend operator fun invoke() {
        ((host.interactor as StakingConfirmFlowSource).stakingRepository as StakingRepository).renewStaking(renewalData)
    }
}
