/*
 * Sends a trade_previewed event of AnalyticType CUSTOMER_IO. It carries the default currency's
 * system code and the state's amountFrom, and it goes through the ExchangeManager that the view
 * model's interactor is cast to.
 */
package app.exchange.order

import app.exchange7.ExchangeManager
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.analytics.AnalyticType
import kotlinx.coroutines.CoroutineScope

internal class TrackTradePreviewedSuspendLambda(
    val viewModel: SwapViewModel,
    val defaultCurrency: Currency,
    val state: ExchangeMarketOrderState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws when the interactor is not an ExchangeManager.
        val exchangeManager = viewModel.interactor as ExchangeManager
        val systemCode = defaultCurrency.systemCode
        val amountFrom = state.amountFrom
        exchangeManager.tradeAnalyticsManager.analytics.track(
            "trade_previewed",
            mapOf(Pair("currency", systemCode), Pair("amount", amountFrom)),
            AnalyticType.CUSTOMER_IO
        )
    }
}
