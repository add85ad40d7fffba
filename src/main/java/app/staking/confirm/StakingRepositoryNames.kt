package app.staking.confirm

import app.rates2.StakingRepository
import app.staking.StakingUseCaseBase
import com.jalronex.domain.mediators.ConsentMediator

/* The confirm screen's coroutine pieces read the staking use case's two sources under these names. */

/** The staking operations (claim, renew, the cached stakings). */
val StakingUseCaseBase.stakingDataSource: StakingRepository get() = stakingRepository as StakingRepository

/** The staking terms of use: whether they were accepted, the current text, the acceptance sent. */
val StakingUseCaseBase.termsOfUseRepository: ConsentMediator get() = checkNotNull(consentMediator)
