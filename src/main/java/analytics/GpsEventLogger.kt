/*
 * Forwards analytics events whose names start with "gps", but only when a nextDouble() draw made
 * once, as the companion loads, enables logging for the process.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.dispatch.AnalyticsClient
import app.random.e_2

class GpsEventLogger(context: Context) {
    private val analytics: AnalyticsClient = AnalyticsClient(context)

    companion object {
        private const val SAMPLING_RATE = 0.0001
        // A draw at or below 0.0001 enables logging for the process's lifetime; otherwise every
        // call is silently dropped.
        private val sampleEnabled = e_2.b.f().nextDouble() <= SAMPLING_RATE
    }

    fun logGpsEvent(name: String, bundle: Bundle?) {
        if (sampleEnabled && name.startsWith("gps")) {
            analytics.logEvent(name, bundle)
        }
    }
}
