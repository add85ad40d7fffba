/*
 * Fetches the latest rate for one currency pair through the owner's remote data source and sends
 * it into a producer channel, unless a cancellation flag shared with the caller has been set by
 * the time the response arrives.
 */
package app.rates2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope

class ExchangeRateCollector(
    private val owner: RateRepository,
    private val rateKey: String,
    private val fromCurrency: Currency,
    private val toCurrency: Currency,
    private val cancelled: AtomicBoolean,
    private val producerScope: ProducerScope<ExchangeRateData>
) {

    /**
     * The flag is read only after the remote call returns, so a cancellation during the request
     * drops that result instead of sending it.
     */
    suspend fun collect() {
        owner.rateRemoteDataSource.getLatestRate(rateKey, fromCurrency, toCurrency).let { remote ->

            // Nothing is sent once the request has been cancelled
            if (!cancelled.get()) {
                // Any missing rate, change or delta becomes 1.0, the timestamp is passed through
                // as received, and send suspends until the channel accepts the value.
                ExchangeRateData(
                    fromCurrency.systemCode,
                    toCurrency.systemCode,
                    remote.rate ?: 1.0,
                    remote.change ?: 1.0,
                    remote.delta ?: 1.0,
                    remote.timestamp
                ).also { producerScope.send(it) }
            }
        }
    }
}
