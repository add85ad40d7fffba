/*
 * Suspends to fetch the euro wallet id from the interactor's wallet provider.
 */
package app.ui.notify

suspend fun WaitingDepositViewModel.loadEuroWalletId() = interactor.walletProvider.getEuroWalletId()
