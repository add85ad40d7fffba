/*
 * Merges a batch of events with the stored ones and writes the combined list back as JSON under
 * the same fixed key that AppendEventsJob uses.
 */
package app.analytics3

import app.proactive.ProactiveMessageAnalyticsEvent as AnalyticsEvent
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

class MergeEventsJob(
    private val deps: AnalyticsDependencies,
    private val events: ArrayList<AnalyticsEvent>
) {

    suspend fun merge() {

        val stored = withContext(deps.persistenceDispatcher)
        {
            readStoredEvents(deps)
        }

        // The batch goes first, unlike AppendEventsJob, which adds its event last; for example,
        // batch [a, b] with stored [c] gives [a, b, c].
        val merged = events.toList() + stored

        val jsonString = deps.json.encodeToString(
            ListSerializer(
                (AnalyticsEvent.serializer())
            ),
            merged
        )

        deps.storage.put("AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", String::class.java, jsonString)

    }

}
