/*
 * Has the rate mediator unsubscribe the rates socket for the given fiat currency.
 */
package app.wallet.overview

import app.account.HomeViewModel
import com.jalronex.domain.entities.data.currency.Currency

internal suspend fun unsubscribeRatesCoroutine(viewModel: WalletOverviewViewModel, fiat: Currency.Fiat) {

  (viewModel.interactor as HomeViewModel).rateMediator.unsubscribeRatesSocket(fiat)

}
