/*
 * Interface combining AnalyticsTracker and CacheStore, and declaring no members of its own.
 */
package app.exchange4;

import app.storage.CacheStore;
import app.analytics.AnalyticsTracker;

public interface ExchangeInteractor extends AnalyticsTracker, CacheStore {
}
