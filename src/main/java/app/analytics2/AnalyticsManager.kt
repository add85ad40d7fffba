/*
 * Routes analytics events to listeners keyed by AnalyticType, logging each event first. track
 * sends to one service and trackToTypes to a list, both on the calling thread. trackWithAssets and
 * trackInBackground instead launch on the application scope, fetch the common analytics
 * parameters, merge them with the caller's properties and then deliver. The remaining methods are
 * alternative call forms that forward to these.
 */
package app.analytics2

import app.coroutine2.ScopeHolder
import app.events8.ResultListener
import app.analytics.AnalyticParamsProvider
import logging.logInfo
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.analytics.AnalyticType
import kotlinx.coroutines.launch

class AnalyticsManager(
    internal val services: Map<AnalyticType, ResultListener>,
    private val applicationScope: ScopeHolder,
    internal val analyticParamsProvider: AnalyticParamsProvider
) {

    fun track(
        eventName: String,
        eventProperties: Map<String, Any>? = null,
        service: AnalyticType
    ) {
        logInfo("Analytics $eventName $eventProperties")

        // A type with no registered listener is skipped without error.
        val item = services[service]

        item?.onResult(eventName, eventProperties)
    }

    /** track with no properties, in the form the recurring-buy screen calls it. */
    fun track(eventName: String, type: AnalyticType) = track(eventName, null, type)

    /** track in the form the passcode setup calls it. */
    fun logEvent(eventName: String, eventProperties: Map<String, Any>?, service: AnalyticType) =
        track(eventName, eventProperties, service)

    /** trackToTypes in the dashboard's call form: properties, name, then the services. */
    fun track(eventProperties: Map<String, Any>?, eventName: String, types: List<AnalyticType>) =
        trackToTypes(eventProperties, eventName, types)

    fun trackToTypes(
        eventProperties: Map<String, Any>? = null,
        eventName: String,
        types: List<AnalyticType>
    ) {
        logInfo("Analytics $eventName $eventProperties")

        // Every listed type gets the same name and properties; an empty list results in the log
        // line only.
        for (type in types) {
            val item = services[type]
            item?.onResult(eventName, eventProperties)
        }
    }

    fun trackWithAssets(
        eventName: String,
        eventProperties: Map<String, Any>? = null,
        types: List<AnalyticType>,
        asset1: Currency,
        asset2: Currency
    ) {
        // Built and delivered in a coroutine, so the caller returns before any service sees the
        // event, and the log line is written from inside it.
        applicationScope.launch {
            val assetEntries = buildMap {
                // Each currency adds two keys: prefix asset_1 gives asset_1_name and asset_1_code,
                // the code taken from the enum constant's name.
                fun addAsset(assetPrefix: String, currency: Currency) {
                    put("${assetPrefix}_name", currency.name)
                    put("${assetPrefix}_code", currency.code.name)
                }

                addAsset("asset_1", asset1)
                addAsset("asset_2", asset2)
            }

            val analyticsParams = analyticParamsProvider.getAnalyticsParams(
                appVersion = "2.28.1"
            )
            // On clashing keys the right-hand map wins: caller properties override asset entries,
            // which override the common parameters.
            val finalProperties = analyticsParams + assetEntries + (eventProperties ?: emptyMap())

            logInfo("Analytics $eventName $finalProperties")
            for (type in types) {
                val item = services[type]
                item?.onResult(eventName, finalProperties)
            }
        }
    }

    /** The name the exchange screens track a currency pair's events under; as trackWithAssets. */
    fun trackWithCurrencies(
        eventName: String,
        eventProperties: Map<String, Any>? = null,
        types: List<AnalyticType>,
        currencyFrom: Currency,
        currencyTo: Currency
    ) = trackWithAssets(eventName, eventProperties, types, currencyFrom, currencyTo)

    /**
     * A pair's event for the given services: with both currencies known, as trackWithCurrencies;
     * else without the asset entries.
     */
    fun logEvent(
        eventName: String,
        eventProperties: Map<String, Any>?,
        types: List<AnalyticType>,
        currencyFrom: Currency?,
        currencyTo: Currency?
    ) = if (currencyFrom != null && currencyTo != null) {
        trackWithCurrencies(eventName, eventProperties, types, currencyFrom, currencyTo)
    } else {
        // This fallback is synchronous and adds neither the common parameters nor asset entries,
        // unlike the branch above.
        trackToTypes(eventProperties, eventName, types)
    }

    fun trackInBackground(
        eventProperties: Map<String, Any>? = null,
        eventName: String,
        types: List<AnalyticType>
    ) {
        // Runs on the application scope, so the call returns at once and delivery happens later.
        applicationScope.launch {
            val analyticsParams = analyticParamsProvider.getAnalyticsParams(
                appVersion = "2.28.1"
            )
            // Caller properties override common parameters with the same key, and a null map adds
            // nothing.
            val finalProperties = analyticsParams + (eventProperties ?: emptyMap())

            logInfo("Analytics $eventName $finalProperties")
            for (type in types) {
                val item = services[type]
                item?.onResult(eventName, finalProperties)
            }
        }
    }

}
