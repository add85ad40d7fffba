/*
 * Adds no members of its own to AnalyticsTracker.
 */
package marker;

import app.analytics.AnalyticsTracker;

public interface MarkerContract extends AnalyticsTracker {
}
