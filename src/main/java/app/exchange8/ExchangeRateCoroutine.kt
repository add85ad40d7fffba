/*
 * Reads the first emitted balance of the source currency, converts it to Double and pushes a
 * ConversionMapper state built from the swap event and that balance.
 */
package app.exchange8

import app.order.ConversionMapper
import kotlinx.coroutines.flow.first

suspend fun ExchangeChartViewModel.exchangeRate(currencyItem: NavBarSwapDataEvent) {
    val balance = interactor.getWalletsByCurrency(currencyItem.currencyFrom).first().toDouble()
    updateState(
        ConversionMapper(currencyItem, balance)
    )
}
