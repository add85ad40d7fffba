package app.analytics2

class AnalyticsHolder(analyticsManagerImpl: AnalyticsManager) {
    /**
     * Exposes the injected AnalyticsManager unchanged for callers needing only analytics.
     */
    val analytics: AnalyticsManager = analyticsManagerImpl

    /** [analytics] under the name the trading screen's first-opening step tracks through. */
    @JvmField
    val tracker: AnalyticsManager = analyticsManagerImpl
}
