/*
 * Checks that AppendEventsJob and MergeEventsJob keep the proactive messages' events as one list
 * in KeyValueStorage. Appended events go to the end of the list and merged ones to its front. The
 * storage is a HashMap, and Dispatchers.Unconfined runs each job's work in the calling coroutine.
 */
package app.analytics3

import app.proactive.ProactiveCampaignAnalyticsAction
import app.proactive.ProactiveCampaignAnalyticsDTO
import app.proactive.ProactiveMessageAnalyticsEvent
import app.storage.KeyValueStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The proactive messages' analytics events are kept as one stored list. */
class AnalyticsEventJobsTest {

    private val stored = HashMap<String, Any>()

    private val storage = object : KeyValueStorage {
        // A missing key gives null; a stored value of another class makes cast throw.
        override fun <T : Any> get(key: String, type: Class<T>): T? = stored[key]?.let(type::cast)
        override fun <T : Any> put(key: String, type: Class<T>, value: T) {
            stored[key] = value
        }
    }

    private val deps = AnalyticsDependencies(storage, Dispatchers.Unconfined, Json)

    /**
     * The events differ only in their idempotency token, which the test uses to read back their
     * order.
     */
    private fun event(token: String) = ProactiveMessageAnalyticsEvent(
        "buid", "2026-12-15T08:00:00Z", "suid", token,
        ProactiveCampaignAnalyticsDTO("campaign", ProactiveCampaignAnalyticsAction.SENT, "2026-12-15T08:00:00Z", 1, "visitor"),
    )

    @Test
    fun `appended events go after the stored ones and merged pending events before them`() = runBlocking {
        AppendEventsJob(deps, event("a")).append()
        AppendEventsJob(deps, event("b")).append()
        MergeEventsJob(deps, arrayListOf(event("p1"), event("p2"))).merge()

        // The two appends give a, b; the merge then puts p1, p2 ahead of them, in their own order.
        assertEquals(listOf("p1", "p2", "a", "b"), readStoredEvents(deps).map { it.idempotencyToken })
    }
}
