/*
 * Payload that wraps a single StakeDraftData value from StakingConfirmData.
 */
package app.util.callback

import com.jalronex.domain.entities.data.staking.StakingConfirmData

data class StakeConfirm(
    val stakeDraftData: StakingConfirmData.StakeDraftData
) : Payload
