/*
 * Requests fiat wallet state for the order's uuid. It returns null without making the request when
 * the uuid is absent, and Unit otherwise.
 */
package app.exchange.order

import app.exchange7.ExchangeManager
import app.repository.FiatWalletRepository

internal suspend fun SwapViewModel.loadExchangeOrder(orderRef: SwapOrderRef): Unit? {
    val id = orderRef.uuid ?: return null
    ((interactor as ExchangeManager).walletRepository as FiatWalletRepository).getFiatWalletState(id)
    // The wallet state result is not used here; only the call is made.
    return Unit
}
