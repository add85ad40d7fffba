/*
 * Payload that wraps a single StakingModifyData value.
 */
package app.util.callback

import com.jalronex.domain.entities.data.staking.StakingModifyData

data class ModifyStaking(
    val data: StakingModifyData
) : Payload
