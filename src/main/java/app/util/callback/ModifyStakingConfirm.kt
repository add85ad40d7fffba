/*
 * Payload that wraps a single StakingModifyConfirmData value from StakingConfirmData.
 */
package app.util.callback

import com.jalronex.domain.entities.data.staking.StakingConfirmData

data class ModifyStakingConfirm(
    val data: StakingConfirmData.StakingModifyConfirmData
) : Payload
