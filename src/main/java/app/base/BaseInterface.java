/*
 * Base contract that adds nothing beyond the analytics tracking it inherits.
 */
package app.base;

import app.analytics.AnalyticsTracker;

public interface BaseInterface extends AnalyticsTracker {
}
