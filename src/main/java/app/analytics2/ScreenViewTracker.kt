package app.analytics2

import com.jalronex.domain.enums.analytics.AnalyticType

/**
 * Reports each shown screen to Firebase through [analyticsManager], as a "screen_view" event with
 * the screen's name.
 */
class ScreenViewTracker(private val analyticsManager: AnalyticsManager) : ScreenViewAnalyticsManager {
    override fun trackScreen(screenName: String) {
        analyticsManager.track("screen_view", mapOf("screen_name" to screenName), AnalyticType.FIREBASE)
    }
}
