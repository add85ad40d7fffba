/*
 * Interface that adds no members of its own beyond those of AnalyticsTracker.
 */
package app.ui.base2;

import app.analytics.AnalyticsTracker;

public interface EventSource extends AnalyticsTracker {
}
