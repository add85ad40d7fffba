package app.staking.confirm

/**
 * What the staking confirm screen confirms. StakingActivity passes its name as the fragment's
 * ARG_MODE (from StakingActionMapper) and StakingConfirmFragment reads it back with valueOf.
 */
enum class StakingMode {
    STAKE,
    RENEWAL,
    STAKE_MORE,
    UNSTAKE,
    CLAIM_REWARDS,
}
