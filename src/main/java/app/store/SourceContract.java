package app.store;

import app.analytics.AnalyticsTracker;
import app.storage.CacheStore;

/**
 * Joins AnalyticsTracker and CacheStore into one type and declares nothing else.
 */
public interface SourceContract extends AnalyticsTracker, CacheStore {
}
