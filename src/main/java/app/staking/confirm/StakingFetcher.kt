package app.staking.confirm

import app.staking.StakingRepositoryImpl
import com.jalronex.domain.entities.data.staking.Staking
import kotlinx.coroutines.flow.first

/**
 * Only staking.uuid is used to fetch, and the result is passed through first() before it is returned.
 */
suspend fun StakingConfirmViewModel.stakingFetcher(staking: Staking): Any? {
    return (interactor as StakingRepositoryImpl)
        .stakingDataSource
        .getStaking(staking.uuid)
        .first()
}
