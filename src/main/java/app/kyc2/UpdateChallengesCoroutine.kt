/*
 * Refreshes challenges in the repository, then updates the profile, in that order.
 */
package app.kyc2

import app.profile2.ProfileCoordinator

internal suspend fun DashboardViewModel.updateChallenges() {
    val profileCoordinator = interactor as ProfileCoordinator
    profileCoordinator.challengeRepository.updateChallenges()
    profileCoordinator.updateProfile()
}
