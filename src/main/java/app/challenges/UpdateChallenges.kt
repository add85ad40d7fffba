/*
 * Asks the challenge mediator to refresh the challenges and returns nothing.
 */
package app.challenges

suspend fun ProfilePresenter.updateChallenges() {
    interactor.challengeMediator.updateChallenges()
}
