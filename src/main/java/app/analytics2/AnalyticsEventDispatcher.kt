/*
 * Builds one analytics event's parameters from base params, caller params and currency-pair
 * params, logs them, then sends the event to each requested service type.
 */
package app.analytics2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.analytics.AnalyticType
import logging.logInfo
import kotlinx.coroutines.CoroutineScope

class AnalyticsEventDispatcher(
    private val owner: AnalyticsManager,
    private val from: Currency,
    private val to: Currency,
    private val localParams: Map<String, Any?>,
    private val eventName: String,
    private val types: List<AnalyticType>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(w: CoroutineScope) {
        val provider = owner.analyticParamsProvider
        val baseParams = provider.getAnalyticsParams("2.28.1")
        val pair = provider.pairTradingParams(from, to, true)
        // Map plus keeps the right-hand value on key clashes, so pair params override local ones,
        // which override base ones.
        val json = baseParams + localParams + pair
        w.logInfo("Analytics $eventName $json")
        types.forEach { type ->
            val service = owner.services[type]
            // Types with no registered service are skipped.
            service?.onResult(eventName, json)
        }
    }
}
