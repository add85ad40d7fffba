/*
 * Updates the fiat wallet with the event's UUID and does nothing when it is null.
 */
package app.exchange8

suspend fun ExchangeChartViewModel.updateFiatWallet(walletRequest: UpdateFiatWalletEvent) {
    interactor.fiatWalletMediator.updateFiatWallet(walletRequest.fiatWalletUuid ?: return)
}
