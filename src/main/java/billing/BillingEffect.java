/*
 * Marker type with no members, so its implementers can be passed as an AnalyticsTracker.
 */
package billing;

import app.analytics.AnalyticsTracker;

public interface BillingEffect extends AnalyticsTracker {
}
