package app.cache

/**
 * The staking cache that the staking repository and the sign-out clear are handed; the graph's
 * ServiceFactory id 9 builds it as an app.state4.StakingRenewalStore, which both cast it to.
 */
interface StakingCache
