/*
 * Reports one manual-amount-entry event with the entered text, trade direction and parsed quote,
 * tagged with the send and receive currencies.
 */
package app.analytics2

import com.jalronex.domain.enums.analytics.AnalyticType
import app.support.parseDouble
import kotlinx.coroutines.CoroutineScope

class ExchangeQuoteTracker(
    private val viewModel: SwapViewModel,
    private val amountEntered: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        val receive = viewModel.targetCurrency
        val send = viewModel.sourceCurrency
        // Nothing is reported until both currencies are chosen.
        if (send == null || receive == null) return
        val analytics = viewModel.analytics
        val params = buildMap<String, Any> {
            put("amount_entered", amountEntered)
            put("direction", viewModel.direction.name)
            val quote = viewModel.quoteAmount
            // A missing quote is sent as 0.0 rather than left out.
            put("quote_amount", quote?.let { parseDouble(it) } ?: 0.0)
        }
        // Only the types in firebaseOnlyTypes receive this event.
        analytics.trackWithAssets(
            "exchange_quote_manual_input",
            params,
            AnalyticType.firebaseOnlyTypes,
            asset1 = send,
            asset2 = receive
        )
    }
}
