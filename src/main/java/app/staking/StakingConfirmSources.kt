package app.staking

/*
 * The staking confirm screen's interactor under the names its coroutine pieces cast it to: the
 * staking use case ([StakingUseCaseBase]) holds the staking repository and the terms' source.
 */

/** The confirm flow's source (its stakingRepository renews stakings). */
typealias StakingConfirmFlowSource = StakingUseCaseBase

/** The confirm flow's repositories: the staking data and the staking terms of use. */
typealias StakingRepositoryImpl = StakingUseCaseBase
