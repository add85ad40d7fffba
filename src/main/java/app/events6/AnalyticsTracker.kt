/*
 * Sends named events to the analytics manager as Firebase events, passing null as the second
 * argument; track is an alias.
 */
package app.events6

import app.analytics2.AnalyticsManager
import com.jalronex.domain.enums.analytics.AnalyticType

class AnalyticsTracker internal constructor(
    private val analyticsManager: AnalyticsManager
) {
    fun logFirebaseEvent(eventName: String) {
        analyticsManager.track(eventName, null, AnalyticType.FIREBASE)
    }

    /** The dashboard's name for [logFirebaseEvent]. */
    fun track(eventName: String) = logFirebaseEvent(eventName)
}
