/*
 * Suspends the caller until the view model's interactor has finished load().
 */
package app.kyc

internal suspend fun SumsubViewModel.awaitConfigCoroutine() {
    interactor.load()
}
