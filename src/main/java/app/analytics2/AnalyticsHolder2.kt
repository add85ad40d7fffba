package app.analytics2

/**
 * Only exposes the manager instance; it adds no behaviour of its own.
 */
class AnalyticsHolder2(
    val analyticsManager: AnalyticsManager
) {
    /** The manager, under the name the passcode setup's login analytics read it. */
    val analytics: AnalyticsManager get() = analyticsManager
}
