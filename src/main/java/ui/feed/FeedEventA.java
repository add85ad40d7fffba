/*
 * Empty interface extending AnalyticsTracker; it adds no members of its own.
 */
package ui.feed;

public interface FeedEventA extends app.analytics.AnalyticsTracker {
}
