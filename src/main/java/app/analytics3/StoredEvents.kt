package app.analytics3

import app.proactive.ProactiveMessageAnalyticsEvent as AnalyticsEvent
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

/**
 * The analytics events stored so far (the list that AppendEventsJob and MergeEventsJob write);
 * none when nothing is stored or the stored text is not such a list.
 */
fun readStoredEvents(deps: AnalyticsDependencies): List<AnalyticsEvent> {
    val text = deps.storage.get("AnalyticsStorage.KEY_ANALYTICS_EVENTS_ID", String::class.java)
        ?: return emptyList()
    return try {
        deps.json.decodeFromString(ListSerializer(AnalyticsEvent.serializer()), text)
    } catch (e: SerializationException) {
        emptyList()
    } catch (e: IllegalArgumentException) {
        emptyList()
    }
}
