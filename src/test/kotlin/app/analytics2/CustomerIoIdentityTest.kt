/*
 * Checks CustomerIoIdentity against a real Segment Analytics instance kept offline, with a plugin
 * that records every identify event passing through. The instance is installed as
 * AnalyticsChannel.instance when the field is built, and tearDown clears it again. The library
 * handles events on its own threads, so the test waits for userId to change rather than asserting
 * at once.
 */
package app.analytics2

import app.config.AnalyticsChannel
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.RequestFactory
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.InMemoryStorageProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CopyOnWriteArrayList

/** The signed-in user's identity at the customer-messaging service. */
class CustomerIoIdentityTest {

    /** The library's settings request is refused, so it runs on its default settings, offline. */
    private val offline = object : RequestFactory() {
        // Both network paths throw, so no request leaves the test.
        override fun settings(cdnHost: String, writeKey: String): HttpURLConnection = throw IOException("offline")
        override fun upload(apiHost: String): HttpURLConnection = throw IOException("offline")
    }

    /**
     * The library's threads write this list and the test thread reads it, hence a thread-safe
     * list.
     */
    private val identified = CopyOnWriteArrayList<IdentifyEvent>()

    private val analytics = Analytics(
        Configuration(
            writeKey = "test",
            application = Any(),
            storageProvider = InMemoryStorageProvider(),
            autoAddSegmentDestination = false,
            requestFactory = offline,
        )
    ).also {
        it.add(object : EventPlugin {
            // An After plugin receives each event once the earlier plugins have run, which is
            // where the identify payloads are collected.
            override val type = Plugin.Type.After
            override lateinit var analytics: Analytics
            override fun identify(payload: IdentifyEvent): BaseEvent {
                identified += payload
                return payload
            }
        })
        AnalyticsChannel.instance = AnalyticsChannel(it)
    }

    @After
    fun tearDown() {
        AnalyticsChannel.instance = null
    }

    /**
     * Polls every 10 ms for up to 5 seconds. On time-out it returns quietly, and the assertions
     * that follow report the failure.
     */
    private fun awaitUser(expected: String?) {
        val deadline = System.currentTimeMillis() + 5_000
        while (analytics.userId() != expected && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun `a user is identified once by email with the app's traits, and clearing forgets them`() {
        val identity = CustomerIoIdentity()

        identity.identifyUser("user@example.com")
        awaitUser("user@example.com")
        identity.identifyUser("user@example.com")
        // The pause gives a second identify, if one were sent, time to reach the plugin before the
        // count.
        Thread.sleep(200)

        assertEquals(1, identified.size)
        assertEquals("user@example.com", identified[0].userId)
        // The trait may come back as a JSON value whose text is quoted, so the quotes are trimmed
        // before comparing.
        assertEquals("true", identified[0].traits["registered_through_app"]?.toString()?.trim('"'))

        identity.clear()
        awaitUser(null)
        assertNull(analytics.userId())
    }
}
