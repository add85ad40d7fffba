/*
 * Streams exchange rates for one currency pair into a producer scope. It first launches an
 * ExchangeRateCollector child, then registers the close handler. Finally it collects the socket's
 * exchange-rate flow into a WalletFlowCollector that holds that child's job, until the flow ends.
 */
package app.rates2

import app.dispatch8.SwitchLambda
import app.history.util.CurrencyPairs
import app.repository.SocketRemoteDataSourceImpl
import app.wallet.flow.WalletFlowCollector
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class RateFlowContinuation(val sourceCurrency: Currency, val targetCurrency: Currency, val owner: RateRepository) {

    suspend fun invoke(
        request: ProducerScope<Any?>
    ) {
        // Computed once, so the launched collector, the socket subscription and the close handler
        // all use the same pair code.
        val pairCode = CurrencyPairs.toPairCode(sourceCurrency, targetCurrency)
        // Starts false; the same instance is handed to both ExchangeRateCollector and
        // WalletFlowCollector.
        val isActive = AtomicBoolean(false)
        val channel = request.launch(
            block = ExchangeRateCollector(owner, pairCode, sourceCurrency, targetCurrency, isActive, request)
        )
        val exchangeRate = (owner.socketRemoteDataSource as SocketRemoteDataSourceImpl).getExchangeRate(pairCode)
        val flow = WalletFlowCollector(isActive, channel, request, 7)
        // Registered before collecting, so a cancelled or failed collect still releases the pair;
        // the close handler receives the collector job and the pair code.
        request.invokeOnClose(
            SwitchLambda(
                channel,
                owner,
                pairCode,
                18
            )
        )
        exchangeRate.collect(flow)
    }
}
