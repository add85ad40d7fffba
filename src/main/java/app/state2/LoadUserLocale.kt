/*
 * Fetches the user's locale from the interactor and stores it in the screen state.
 */
package app.state2

import app.state2.CancelBuyInteractor as ValueProvider

internal suspend fun CancelBuyViewModel.`loadUserLocale`() {
    val userLocale = (interactor as ValueProvider).localeSource.getLocale()
    updateState { (it as CancelBuyFlowState).copy(vengaLocale = userLocale) }
}
