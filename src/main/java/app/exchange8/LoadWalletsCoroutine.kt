/*
 * Returns the first wallet list emitted by the wallet mediator.
 */
package app.exchange8

import kotlinx.coroutines.flow.first

suspend fun ExchangeChartViewModel.loadWallets() = interactor.walletMediator.wallets.first()
