package app.ui.base2;

import analytics.AnalyticsTracker;

/**
 * Marker type combining event sourcing with AnalyticsTracker. It adds no members.
 */
public interface EventSource extends AnalyticsTracker {
}
