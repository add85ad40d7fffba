/*
 * Returns the first profile info the mediator's flow emits, suspending until one arrives.
 */
package app.kyc2

import com.jalronex.domain.mediators.getProfileInfo
import app.profile2.ProfileCoordinator
import kotlinx.coroutines.flow.first

private suspend fun DashboardViewModel.profileInfo() =
    (interactor as ProfileCoordinator).profileMediator.getProfileInfo().first()
