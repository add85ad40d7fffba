package app.staking.confirm

import app.rates2.StakingRepository
import app.staking.StakingUseCaseBase
import com.jalronex.domain.mediators.ConsentMediator
import api.WalletTransferApi
import com.jalronex.domain.entities.network.staking.NwUnstakeBody

/* The confirm screen's coroutine pieces read the staking use case's two sources under these names. */

/** The staking operations (claim, renew, the cached stakings). */
val StakingUseCaseBase.stakingDataSource: StakingRepository get() = stakingRepository as StakingRepository

/** The staking terms of use: whether they were accepted, the current text, the acceptance sent. */
val StakingUseCaseBase.termsOfUseRepository: ConsentMediator get() = checkNotNull(consentMediator)

/** The unstake job's name for ending a staking and taking its whole amount out. */
suspend fun WalletTransferApi.unstake(stakingUuid: String, body: NwUnstakeBody) = terminateStaking(stakingUuid, body)
