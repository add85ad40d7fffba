/*
 * Screen action asking to confirm a staking's renewal change, with its data.
 */
package app.staking.ui2

import com.jalronex.domain.entities.data.staking.StakingConfirmData

data class ShowRenewalConfirmation(
    val data: StakingConfirmData.StakingRenewalData
) : StakingScope
