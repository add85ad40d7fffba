package app.analytics2

/**
 * Only exposes the manager instance; it adds no behaviour of its own.
 */
class AnalyticsHolder2(
    val analyticsManager: AnalyticsManager
)
