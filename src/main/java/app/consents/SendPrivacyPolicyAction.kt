/*
 * Sends the view model's privacy policy version to the users repository; the interactor must be a
 * ConsentsInteractor.
 */
package app.consents

import app.interactor.ConsentsInteractor

class SendPrivacyPolicyAction(
    private val intentTarget: ConsentsViewModel,
) {

    suspend operator fun invoke() {
        with(intentTarget.interactor as ConsentsInteractor) {
            usersRepository.sendUsersPrivacyPolicy(intentTarget.privacyPolicyVersion)
        }
    }

}
