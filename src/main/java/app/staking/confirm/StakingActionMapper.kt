/*
 * Picks the StakingMode for staking confirmation data by its subtype, splitting modify data
 * further.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.staking.StakingConfirmData

object StakingActionMapper {
    fun resolveStakingAction(data: StakingConfirmData): StakingMode {
        return when (data) {
            is StakingConfirmData.StakeDraftData -> StakingMode.STAKE
            is StakingConfirmData.StakingRenewalData -> StakingMode.RENEWAL
            is StakingConfirmData.StakingModifyConfirmData -> when {
                // Checked first: a null diffAmount means claim rewards even when isStakeMore is
                // true.
                data.diffAmount == null -> StakingMode.CLAIM_REWARDS
                data.isStakeMore -> StakingMode.STAKE_MORE
                else -> StakingMode.UNSTAKE
            }
        }
    }
}
