/*
 * Asks the wallets manager for the withdraw limits of the event's currency code and returns that
 * result.
 */
package app.binding

import app.markers.FiatWithdrawInteractor as WalletApi

internal suspend fun fetchWithdrawLimits(viewModel: FiatWithdrawViewModel, event: LoadLimitsEvent) =
    (viewModel.interactor as WalletApi).getFiatWalletsManager().getFiatWithdrawLimits(event.currencyCode)
