/*
 * Marker type extending AnalyticsTracker without adding any members.
 */
package app.ui.base;

import app.analytics.AnalyticsTracker;

public interface AppEvent extends AnalyticsTracker {

}
