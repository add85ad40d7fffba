/*
 * Fetches one exchange rate for the listener's currency pair at the listener's timestamp from the
 * remote source. It starts submitting that rate in a child coroutine of the caller's scope, then
 * queues the rate in the cache and returns it.
 */
package app.rates2

import app.datetime.DateTime
import app.history.util.toPairCode
import app.rates.RateListener
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchRateLambda(
  private val listener: RateListener,
  private val repository: RateRepository
) {
  suspend operator fun invoke(coroutineScope: CoroutineScope): RateData? {
    // The date of the request is the listener's timestamp in default format.
    val toDateString = DateTime.formatDefault(DateTime(listener.timestamp))

    val rateData = repository.rateRemoteDataSource.getRateForDates(
        listener.sourceCurrency.toPairCode(listener.targetCurrency), toDateString,
        listener.sourceCurrency, listener.targetCurrency
    )

    // launch does not suspend, so the rate is queued and returned without waiting for the submit
    // to finish.
    coroutineScope.launch {
      RateSubmitLambda(repository, rateData, listener).invoke(this)
    }

    // Queue the rate data locally
    repository.rateCache.queueRate(rateData)

    return rateData
  }
}
