package com.ixrevan.sns.internal.core.analytics

import com.ixrevan.sns.internal.log.LogFactory

/**
 * Tracks what the applicant does on a screen.
 */
class AnalyticsDelegate {

    fun trackClick(screen: Screen, documentType: String?, control: Control) {
        AnalyticsTracker(screen, documentType.orEmpty()).trackClick(control)
    }

    fun track(params: Map<String, Any>) {
        LogFactory.d("Analytics", "event $params")
    }
}
