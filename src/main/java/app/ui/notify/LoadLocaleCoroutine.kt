/*
 * Fetches the locale, then stores it as vengaLocale in the current WaitingDepositState.
 */
package app.ui.notify

suspend fun WaitingDepositViewModel.loadLocale() {
    val locale = interactor.localeProvider.getLocale()
    updateState {
        (it as WaitingDepositState).copy(vengaLocale = locale)
    }
}
