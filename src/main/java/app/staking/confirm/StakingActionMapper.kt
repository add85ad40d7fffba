package app.staking.confirm

import com.jalronex.domain.entities.data.staking.StakingConfirmData

object StakingActionMapper {
    fun resolveStakingAction(data: StakingConfirmData): StakingActionType {
        return when (data) {
            is StakingConfirmData.StakeDraftData -> StakingActionType.STAKE
            is StakingConfirmData.StakingRenewalData -> StakingActionType.RENEWAL_SWITCH
            is StakingConfirmData.StakingModifyConfirmData -> when {
                // A null diffAmount marks a modify with no amount change, so it maps to claiming
                // rewards before isStakeMore is consulted.
                data.diffAmount == null -> StakingActionType.CLAIM_REWARDS
                data.isStakeMore -> StakingActionType.STAKE_MORE
                else -> StakingActionType.UNSTAKE
            }
        }
    }
}
