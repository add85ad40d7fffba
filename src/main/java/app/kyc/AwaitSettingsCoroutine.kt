/*
 * Also suspends on interactor.load(), the same call the config await makes.
 */
package app.kyc

internal suspend fun SumsubViewModel.awaitSettingsCoroutine() {
    interactor.load()
}
