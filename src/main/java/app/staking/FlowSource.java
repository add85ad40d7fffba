package app.staking;

import analytics.AnalyticsTracker;

/**
 * Marker extending AnalyticsTracker; the flow source interfaces here build on it.
 */
public interface FlowSource
extends AnalyticsTracker {
}
