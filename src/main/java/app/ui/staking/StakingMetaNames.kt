package app.ui.staking

import com.jalronex.domain.entities.data.staking.StakingMeta

/**
 * The staking's total rewards as the rewards history header shows them: the meta's reward amount
 * (the server's availableRewardAmount). The meta stream is untyped, so anything but a StakingMeta
 * gives null.
 */
internal val Any?.totalRewards: Double? get() = (this as? StakingMeta)?.unclaimedRewards
