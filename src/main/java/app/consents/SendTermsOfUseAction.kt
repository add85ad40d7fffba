/*
 * Sends the view model's terms-of-use version to the users repository; the interactor must be a
 * ConsentsInteractor.
 */
package app.consents

import app.interactor.ConsentsInteractor

class SendTermsOfUseAction(
    private val provider: ConsentsViewModel,
) {

    suspend operator fun invoke() {
        with(provider.interactor as ConsentsInteractor) {
            usersRepository.sendUsersTermsOfUse(provider.termsOfUseVersion)
        }
    }

}
