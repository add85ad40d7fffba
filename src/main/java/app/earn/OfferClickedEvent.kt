package app.earn

import com.jalronex.domain.entities.data.staking.StakingOffer

/**
 * Checked against the offer's available amount before the offer opens.
 */
internal data class OfferClickedEvent(val offer: StakingOffer) : ScreenEvent2

/** A staking row was tapped: its details open. */
internal data class StakingClickedEvent(val data: com.jalronex.domain.entities.data.staking.Staking) : ScreenEvent2
