/*
 * Sends batched API error reports and trading pairs search queries to analytics when flush is
 * called. flush first sends the search batch as one event. It then copies and clears the pending
 * errors and, on the io dispatcher, reports each as an API error event to AppsFlyer and
 * Customer.io. After each error it also sends an event under the error's own name to AppsFlyer,
 * Firebase and Customer.io, unless the error before it in the batch had the same name.
 */
package app.analytics2

import app.coroutine2.ScopeHolder
import app.dispatchers.AppDispatchers
import com.jalronex.domain.enums.analytics.AnalyticType
import kotlinx.coroutines.launch
import com.jalronex.domain.entities.data.analytics.AnalyticsEvents

class AnalyticsBatcher(
    private val analytics: AnalyticsManager,
    private val scope: ScopeHolder,
    private val dispatcherProvider: AppDispatchers
) {
    private val pendingEvents = mutableListOf<PendingApiError>()
    private var lastEventName = ""

    /**
     * The trading pairs search's queries of the current batch (each continues the one before) and
     * the last of them; [flush] sends the batch.
     */
    val queries = mutableListOf<String>()
    var lastQuery = ""

    fun flush() {
        flushQueries()
        if (pendingEvents.isEmpty()) return

        // The copy is taken before clearing because the coroutine reads it after flush has
        // returned; errors added in the meantime wait for the next flush.
        val batch = pendingEvents.toList()
        pendingEvents.clear()
        scope.launch(dispatcherProvider.io) {
            batch.forEach { event ->
                analytics.trackToTypes(
                    types = listOf(AnalyticType.APPSFLYER, AnalyticType.CUSTOMER_IO),
                    eventProperties = buildMap {
                        put(PAGE_ID, event.pageId)
                        put(END_POINT, event.endPoint)
                        put(HTTP_METHOD, event.httpMethod)
                        put(HTTP_CODE, event.httpCode)
                        put(NETWORK_CODE, event.networkCode)
                        put(NETWORK_STATUS, event.networkStatus)
                        put(NETWORK_TYPE, event.networkType)
                        put(DESCRIPTION, event.description)
                        // A null connection becomes an empty string and any other value is
                        // upper-cased, e.g. wifi becomes WIFI.
                        put(INTERNET_CONNECTION, (event.internetConnection ?: "").uppercase())
                    },
                    eventName = API_ERROR
                )

                // For error names A, A, B in one batch, only the first A and the B get this
                // per-name event.
                if (lastEventName != event.eventName) {
                    lastEventName = event.eventName
                    analytics.trackToTypes(
                        types = listOf(AnalyticType.APPSFLYER, AnalyticType.FIREBASE, AnalyticType.CUSTOMER_IO),
                        eventProperties = buildMap {
                            put(PAGE_ID, event.pageId)
                            put(END_POINT, event.endPoint)
                        },
                        eventName = event.eventName
                    )
                }
            }
        }
        lastEventName = ""
    }

    /** Sends the batch's search as one event (its last, longest query), then starts a new batch. */
    private fun flushQueries() {
        // With no queries since the last flush, no search event is sent.
        if (queries.isEmpty()) return
        val query = queries.last()
        queries.clear()
        lastQuery = ""
        scope.launch(dispatcherProvider.io) {
            analytics.trackToTypes(
                eventProperties = mapOf(SEARCH_QUERY to query),
                eventName = AnalyticsEvents.EXCHANGE_SEARCH_UNSUPPORTED,
                types = listOf(AnalyticType.APPSFLYER, AnalyticType.CUSTOMER_IO)
            )
        }
    }
}
