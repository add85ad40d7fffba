/*
 * Suspends while the wallet mediator syncs wallets through the home view model.
 */
package app.wallet.overview

import app.account.HomeViewModel

internal suspend fun syncWalletsCoroutine(viewModel: WalletOverviewViewModel) {

  (viewModel.interactor as HomeViewModel).walletMediator.syncWallets()

}
