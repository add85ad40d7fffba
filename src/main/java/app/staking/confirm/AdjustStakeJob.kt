/*
 * Forwards a change to an existing staking's amount to the confirm flow's interactor when invoked
 * as a suspend call.
 */
package app.staking.confirm

import app.staking.StakingConfirmFlowSource
import com.jalronex.domain.entities.data.staking.Staking

class AdjustStakeJob(
    private val amount: Double,
    private val host: StakingConfirmViewModel,
    private val staking: Staking
) {
    suspend operator fun invoke() {
        val amount = amount
        // The interactor must be a StakingConfirmFlowSource, or the cast throws
        // ClassCastException.
        val stakingUuid = staking.uuid
        (host.interactor as StakingConfirmFlowSource).changeStakeAmount(stakingUuid, amount)
    }
}
