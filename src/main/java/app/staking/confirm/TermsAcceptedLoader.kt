/*
 * Asks the terms repository whether the staking terms of use are accepted.
 */
package app.staking.confirm

import app.staking.StakingRepositoryImpl

suspend fun StakingConfirmViewModel.termsAcceptedLoader(): Any? {
    return (interactor as StakingRepositoryImpl)
        .termsOfUseRepository
        .isTermsOfUseStakingAccepted()
}
