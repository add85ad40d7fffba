/*
 * Interface that extends AnalyticsTracker and declares no members of its own.
 */
package app.exchange4;

import app.analytics.AnalyticsTracker;

public interface RateBinding extends AnalyticsTracker {
}
