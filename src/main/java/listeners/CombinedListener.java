package listeners;

import analytics.AnalyticsTracker;
import analytics.CacheStore;

/**
 * Joins AnalyticsTracker and CacheStore into one type and adds no members.
 */
public interface CombinedListener
extends AnalyticsTracker,
CacheStore {
}
