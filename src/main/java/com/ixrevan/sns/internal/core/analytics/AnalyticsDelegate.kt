package com.ixrevan.sns.internal.core.analytics

/**
 * Tracks what the applicant does on a screen.
 */
class AnalyticsDelegate {

    fun trackClick(screen: Screen, documentType: String?, control: Control) {
        AnalyticsTracker(screen, documentType.orEmpty()).trackClick(control)
    }
}
