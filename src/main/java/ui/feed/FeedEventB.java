/*
 * Empty AnalyticsTracker subtype that declares nothing beyond its supertype.
 */
package ui.feed;

public interface FeedEventB extends app.analytics.AnalyticsTracker {
}
