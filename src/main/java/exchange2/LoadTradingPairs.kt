/*
 * Fetches trading pairs from the exchange mediator and passes them to the view model's buy or sell
 * loader, chosen by its exchange type.
 */
package exchange2

import app.flow5.AccountMediator
import com.jalronex.domain.enums.exchange.ExchangeType

class LoadTradingPairs(private val target: ExchangeViewModel) {

    suspend fun run() {
        val pairs = (target.interactor as AccountMediator).exchangeMediator.getTradingPairs()

        when (target.exchangeType) {
            ExchangeType.BUY -> target.loadBuyPairs(pairs)
            ExchangeType.SELL -> target.loadSellPairs(pairs)
            // For every other exchange type, the fetched pairs are discarded.
            ExchangeType.BUY_CRYPTO -> Unit
            ExchangeType.SELL_CRYPTO -> Unit
            ExchangeType.SWAP -> Unit
            ExchangeType.BUY_CRYPTO_REVIEW -> Unit
            ExchangeType.EXCHANGE -> Unit
        }
    }
}
