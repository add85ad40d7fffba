package ui.feed;

public interface FeedEventA extends analytics.AnalyticsTracker {
}
