/*
 * Marks navigation targets as analytics trackers and declares no members of its own.
 */
package app.navigation;

import app.analytics.AnalyticsTracker;

public interface NavigationTarget extends AnalyticsTracker {
}
