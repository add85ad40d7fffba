/*
 * Emits one rate for the listener to the collector. A forced refresh always fetches. Otherwise a
 * pending cached rate with the same timestamp is used. Without one, an awaited rate that is not a
 * stub is used, and a fetch is the last resort.
 */
package app.rates2

import app.history.util.toPairCode
import app.rates.RateListener
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RateFlowLambda(
  private val repository: RateRepository,
  private val listener: RateListener
) {
  suspend operator fun invoke(collector: FlowCollector<RateData?>) {
    val rateData = run {
      // Pending rates are keyed by pair code. A missing key gives an empty list, which leaves
      // cachedRate null.
      val cachedRate = listener.run {
        sourceCurrency.toPairCode(targetCurrency)
      }.let { pairCode ->
        repository.rateCache.pendingRates[pairCode]
      }.orEmpty().firstOrNull { it.timestamp == listener.timestamp }

      val rateData = when {
        listener.forceRefresh ->
          fetch()

        cachedRate == null ->
          RateListener.awaitRate(listener).takeIf {
            !it.isStub
          } ?: fetch()

        else ->
          cachedRate
      }

      rateData
    }

    collector.emit(rateData)
  }

  // Fetching goes through the repository held by the listener
  private suspend fun fetch(): RateData? {
    // coroutineScope waits for the submit launched inside it, so fetch returns only after the
    // submit ends.
    return coroutineScope {
      FetchRateLambda(listener, listener.rateRepository).invoke(this)
    }
  }
}
