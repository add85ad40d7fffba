/*
 * Suspends and returns the access token string from the Sumsub mediator.
 */
package app.kyc

internal suspend fun SumsubViewModel.fetchAccessTokenCoroutine(): String {
    return interactor.sumsubMediator.getAccessToken()
}
