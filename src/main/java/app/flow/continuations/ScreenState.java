/*
 * Marker interface that adds no members to AnalyticsTracker.
 */
package app.flow.continuations;

import app.analytics.AnalyticsTracker;

public interface ScreenState extends AnalyticsTracker {
}
