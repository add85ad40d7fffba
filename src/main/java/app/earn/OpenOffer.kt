package app.earn

import com.jalronex.domain.entities.data.staking.StakingOffer

/**
 * Carries the offer whose uuid the fragment delivers as a Stake.
 */
internal data class OpenOffer(
    val data: StakingOffer
) : ScreenCommand {
}
