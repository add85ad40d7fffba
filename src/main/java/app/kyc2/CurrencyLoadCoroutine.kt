/*
 * Posts StartSellCrypto for the chosen currency, with EUR taken from the EUR/BTC pair.
 */
package app.kyc2

import app.profile2.ProfileCoordinator

private suspend fun DashboardViewModel.currencyLoad(action: CryptoToSellChosenEvent) {
    val profileCoordinator = interactor as ProfileCoordinator
    val (eur, _) = profileCoordinator.findEurBtcPair()

    post(StartSellCrypto(action.currency, eur))
}
