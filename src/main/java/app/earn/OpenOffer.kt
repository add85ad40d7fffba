package app.earn

import com.jalronex.domain.entities.data.staking.StakingOffer

/**
 * Carries the offer whose uuid the fragment delivers as a Stake.
 */
internal data class OpenOffer(
    val data: StakingOffer
) : ScreenCommand {
}

/** Carries the staking whose uuid the fragment delivers as Staked (its details). */
internal data class OpenStaking(val data: com.jalronex.domain.entities.data.staking.Staking) : ScreenCommand
