/*
 * Asks the home view model's staking mediator to request staking offers.
 */
package app.wallet.overview

import app.account.HomeViewModel

internal suspend fun requestStakingOffersCoroutine(viewModel: WalletOverviewViewModel) {


  (viewModel.interactor as HomeViewModel).stakingMediator.requestStakingOffers()

}
