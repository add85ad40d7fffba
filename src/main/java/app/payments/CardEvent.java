package app.payments;

import analytics.AnalyticsTracker;

/**
 * Marker type with no members of its own beyond AnalyticsTracker.
 */
public interface CardEvent extends AnalyticsTracker {}
