/*
 * Navigation event that hands a StakingConfirmData.StakeDraftData to the confirmation screen.
 */
package app.staking.ui

import com.jalronex.domain.entities.data.staking.StakingConfirmData

internal data class ShowConfirmationScreen(
    val data: StakingConfirmData.StakeDraftData
) : NavigationEvent
