/*
 * Event carrying the StakingModifyData the fragment reads from its arguments.
 */
package app.staking.modify

import com.jalronex.domain.entities.data.staking.StakingModifyData

data class DataEvent(val data: StakingModifyData) : AmountChipEvent
