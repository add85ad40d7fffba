package app.analytics2

/**
 * Reports that a screen was shown.
 */
interface ScreenViewAnalyticsManager {
    fun trackScreen(screenName: String)
}
