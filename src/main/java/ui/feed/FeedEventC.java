package ui.feed;

public interface FeedEventC extends analytics.AnalyticsTracker {
}
