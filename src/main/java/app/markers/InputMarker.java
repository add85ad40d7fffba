package app.markers;

import app.analytics.AnalyticsTracker;

/**
 * Marker interface with no members beyond those of AnalyticsTracker.
 */
public interface InputMarker extends AnalyticsTracker {
}
