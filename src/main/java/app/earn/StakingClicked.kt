/*
 * A screen action that carries one staking.
 */
package app.earn

import com.jalronex.domain.entities.data.staking.Staking

internal data class StakingClicked(val data: Staking) : ScreenAction
