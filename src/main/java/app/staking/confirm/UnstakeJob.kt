/*
 * Withdraws from a staking when invoked. It either shrinks the stake through the interactor or
 * calls the full unstake API on the operation repository.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.network.staking.NwUnstakeBody
import app.staking.StakingConfirmFlowSource
import app.rates2.StakingRepository
import app.repository.OperationRepository
import app.storage.PreferenceStorage

class UnstakeJob(
    private val amount: Double,
    private val staking: Staking,
    private val host: StakingConfirmViewModel
) {
    suspend operator fun invoke() {
        // A partial amount reduces the stake; otherwise the whole stake is withdrawn.
        when {
            // Only a strictly smaller amount counts as partial and is sent negated: 30 of 100
            // sends -30, while 100 or more goes to a full unstake.
            amount < staking.amount -> {
                (host.interactor as StakingConfirmFlowSource).changeStakeAmount(
                    staking.uuid, -amount
                )
            }
            else -> {
                val uuid = staking.uuid
                val repository =
                    (host.interactor as StakingConfirmFlowSource).stakingRepository as StakingRepository
                val operationRepository = repository.operationRepository
                // The full unstake body carries only the profile uuid, not the requested amount.
                val preferenceValue = (repository.preferenceReader as PreferenceStorage).profileUuid()
                (operationRepository as OperationRepository).api.unstake(
                    uuid, NwUnstakeBody(preferenceValue)
                )
            }
        }
    }
}
