/*
 * Claims the staking by its uuid alone, through the interactor's staking data source.
 */
package app.staking.confirm

import app.staking.StakingRepositoryImpl
import com.jalronex.domain.entities.data.staking.Staking

suspend fun StakingConfirmViewModel.stakingUuidRequest(staking: Staking) {
    (interactor as StakingRepositoryImpl)
        .stakingDataSource
        .claimStaking(staking.uuid)
}
