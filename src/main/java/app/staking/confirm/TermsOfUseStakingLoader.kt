/*
 * Loads the staking terms of use from the terms repository behind the interactor.
 */
package app.staking.confirm

import app.staking.StakingRepositoryImpl

suspend fun StakingConfirmViewModel.termsOfUseStakingLoader(): Any? {
    return (interactor as StakingRepositoryImpl)
        .termsOfUseRepository
        .getTermsOfUseStaking()
}
