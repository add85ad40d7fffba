/*
 * Asks the fiat wallet mediator to update fiat wallets and suspends until it returns.
 */
package app.wallet.overview

import app.account.HomeViewModel

internal suspend fun updateFiatWalletsCoroutine(viewModel: WalletOverviewViewModel) {


  (viewModel.interactor as HomeViewModel).fiatWalletMediator.updateFiatWallets()

}
