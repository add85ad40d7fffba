/*
 * Empty interface whose implementers are AnalyticsTracker instances; no added members.
 */
package ui.feed;

public interface FeedEventC extends app.analytics.AnalyticsTracker {
}
