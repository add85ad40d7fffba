package app.flow.continuations;

import analytics.AnalyticsTracker;

/**
 * Adds no members beyond AnalyticsTracker.
 */
public interface ScreenState extends AnalyticsTracker {
}
