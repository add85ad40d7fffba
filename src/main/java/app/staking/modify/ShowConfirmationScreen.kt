/*
 * Effect asking the fragment to deliver this data for confirmation.
 */
package app.staking.modify

import com.jalronex.domain.entities.data.staking.StakingConfirmData

data class ShowConfirmationScreen(val data: StakingConfirmData.StakingModifyConfirmData) : StakingActionEvent
