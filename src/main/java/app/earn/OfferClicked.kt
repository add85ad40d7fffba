/*
 * A screen action that carries one staking offer.
 */
package app.earn

import com.jalronex.domain.entities.data.staking.StakingOffer

internal data class OfferClicked(val data: StakingOffer) : ScreenAction
