/*
 * Sealed, serializable family of data holders, with a `when` over it covering exactly three cases:
 * a new stake draft, a change to an existing stake, and a renewal-mode update.
 */
package com.jalronex.domain.entities.data.staking

import java.io.Serializable

sealed interface StakingConfirmData : Serializable {

    data class StakeDraftData(
        val offerUuid: String,
        val amount: Double,
        val renewalMode: Staking.RenewalMode
    ) : StakingConfirmData

    data class StakingModifyConfirmData(
        val stakingUuid: String,
        val isStakeMore: Boolean,
        val diffAmount: Double? = null
    ) : StakingConfirmData

    data class StakingRenewalData(
        val stakingUuid: String,
        val renewalMode: Staking.RenewalMode
    ) : StakingConfirmData
}
