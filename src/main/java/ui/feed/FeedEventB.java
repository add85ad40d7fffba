package ui.feed;

public interface FeedEventB extends analytics.AnalyticsTracker {
}
