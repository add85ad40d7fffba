/*
 * Calls refreshPoaToken on the profile repository; the cast throws if it is not a
 * ProfileRepositoryImpl.
 */
package app.kyc2

import app.rates2.ProfileRepositoryImpl

class LoadAcquisitionFlowAction(private val interactor: DashboardViewModel) {
    suspend operator fun invoke() = (interactor.interactor.profileRepository as ProfileRepositoryImpl).refreshPoaToken()
}
