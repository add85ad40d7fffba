/*
 * Sends the EDD token through the profile repository, cast to its implementation.
 */
package app.kyc2

import app.profile2.ProfileCoordinator
import app.rates2.ProfileRepositoryImpl

private suspend fun DashboardViewModel.load() =
    (interactor as ProfileCoordinator).profileRepository.let {
        (it as ProfileRepositoryImpl).sendEddToken()
    }
