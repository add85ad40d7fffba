/*
 * Marker interface joining flow sources under AnalyticsTracker, with no members of its own.
 */
package app.staking;

import app.analytics.AnalyticsTracker;

public interface FlowSource
extends AnalyticsTracker {
}
