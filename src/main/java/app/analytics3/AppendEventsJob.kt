/*
 * Appends one event to the end of the stored event list: the stored list is read on the
 * persistence dispatcher, then the event is added last and the whole list is re-encoded.
 */
package app.analytics3

import app.proactive.ProactiveMessageAnalyticsEvent as AnalyticsEvent
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

class AppendEventsJob(
    private val deps: AnalyticsDependencies,
    private val event: AnalyticsEvent
) {

    suspend fun append() {

        val stored = withContext(deps.persistenceDispatcher)
        {
            readStoredEvents(deps)
        }

        val merged = stored + event

        val jsonString = deps.json.encodeToString(
            ListSerializer(AnalyticsEvent.serializer()),
            merged
        )

        // The write runs on the caller's context, not on the persistence dispatcher.
        deps.storage.put(
            "AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID",
            String::class.java,
            jsonString
        )

    }

}
