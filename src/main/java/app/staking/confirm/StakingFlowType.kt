package app.staking.confirm

import com.jalronex.domain.entities.data.staking.StakingConfirmData

/** The confirm flow that StakingConfirmViewModel runs for the data it was opened with. */
enum class StakingFlowType {
    STAKE,
    RENEWAL,
    INCREASE,
    DECREASE,
    UNSTAKE_ALL;

    companion object {
        /** Same split as StakingActionMapper: a modify without diffAmount changes no amount. */
        fun fromConfirmData(data: StakingConfirmData): StakingFlowType = when (data) {
            is StakingConfirmData.StakeDraftData -> STAKE
            is StakingConfirmData.StakingRenewalData -> RENEWAL
            is StakingConfirmData.StakingModifyConfirmData -> when {
                data.diffAmount == null -> UNSTAKE_ALL
                data.isStakeMore -> INCREASE
                else -> DECREASE
            }
        }
    }
}
