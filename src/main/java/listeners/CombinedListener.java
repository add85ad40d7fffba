/*
 * Combines AnalyticsTracker and CacheStore into one type, declaring nothing further.
 */
package listeners;

import app.analytics.AnalyticsTracker;
import app.storage.CacheStore;

public interface CombinedListener
extends AnalyticsTracker,
CacheStore {
}
