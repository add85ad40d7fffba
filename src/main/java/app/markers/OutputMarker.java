package app.markers;

import app.analytics.AnalyticsTracker;

/**
 * A marker interface: an AnalyticsTracker that declares no further methods.
 */
public interface OutputMarker extends AnalyticsTracker {
}
