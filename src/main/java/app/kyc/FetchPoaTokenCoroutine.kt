/*
 * Suspends and returns the string the profile mediator gives from getPoaToken().
 */
package app.kyc

internal suspend fun SumsubViewModel.fetchPoaTokenCoroutine(): String {
    return interactor.profileMediator.getPoaToken()
}
