/*
 * Serializable pairing of a stake-more-or-unstake mode with one staking's uuid.
 */
package com.jalronex.domain.entities.data.staking

import java.io.Serializable

data class StakingModifyData(
    val mode: Mode,
    val stakingUuid: String
) : Serializable {
    enum class Mode {
        STAKE_MORE, UNSTAKE
    }
}
