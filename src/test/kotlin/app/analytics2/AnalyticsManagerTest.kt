/*
 * Checks how AnalyticsManager routes events. It hands each event to the ResultListener registered
 * for each requested AnalyticType and drops types that have no listener. The two listeners record
 * what they get in received, tagged with their type, so one list shows both the routing and the
 * order. The params provider supplies the common platform and version fields that background
 * tracking merges in.
 */
package app.analytics2

import android.app.Application
import android.os.Looper
import app.analytics.AnalyticParamsProvider
import app.coroutine2.ScopeHolder
import app.events8.ResultListener
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.analytics.AnalyticType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** How analytics events reach the services: by type, with the common parameters merged in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerTest {

    private val received = mutableListOf<Triple<AnalyticType, String, Map<*, *>?>>()

    private fun listener(type: AnalyticType) = ResultListener { key, bundle -> received += Triple(type, key, bundle) }

    private val params = object : AnalyticParamsProvider {
        override suspend fun pairTradingParams(fromCode: Currency, toCode: Currency, withPair: Boolean) = emptyMap<String, Any?>()
        override suspend fun getAnalyticsParams(appVersion: String) = mapOf("platform" to "Android", "version" to appVersion)
    }

    private val manager = AnalyticsManager(
        mapOf(AnalyticType.FIREBASE to listener(AnalyticType.FIREBASE), AnalyticType.APPSFLYER to listener(AnalyticType.APPSFLYER)),
        ScopeHolder(),
        params,
    )

    @Test
    fun `events go to each listed service that has a listener, with event properties over the common ones`() {
        // FACEBOOK has no listener, so the first call records nothing. The FIREBASE call is
        // recorded with its properties unchanged, because track adds no common parameters.
        manager.track("opened", mapOf("screen" to "home"), AnalyticType.FACEBOOK)
        manager.track("opened", mapOf("screen" to "home"), AnalyticType.FIREBASE)
        assertEquals(listOf(Triple(AnalyticType.FIREBASE, "opened", mapOf("screen" to "home"))), received)

        received.clear()
        // CUSTOMER_IO has no listener and is skipped. The event's platform of x overrides the
        // provider's Android, while version comes from the appVersion the manager passes to
        // getAnalyticsParams.
        manager.trackInBackground(mapOf("platform" to "x"), "bought", listOf(AnalyticType.APPSFLYER, AnalyticType.CUSTOMER_IO, AnalyticType.FIREBASE))
        // Robolectric's main looper runs posted work only when idled, so this lets the queued
        // background delivery finish before the check.
        shadowOf(Looper.getMainLooper()).idle()
        val merged = mapOf("platform" to "x", "version" to "2.28.1")
        assertEquals(listOf(Triple(AnalyticType.APPSFLYER, "bought", merged), Triple(AnalyticType.FIREBASE, "bought", merged)), received)
    }
}
