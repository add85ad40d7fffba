/*
 * Payload that wraps a single StakingRenewalData value from StakingConfirmData.
 */
package app.util.callback

import com.jalronex.domain.entities.data.staking.StakingConfirmData

data class StakingRenewal(
    val stakingRenewalData: StakingConfirmData.StakingRenewalData
) : Payload
