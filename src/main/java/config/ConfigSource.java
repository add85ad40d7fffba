/*
 * Declares no members, so implementing it means implementing only AnalyticsTracker.
 */
package config;

public interface ConfigSource extends app.analytics.AnalyticsTracker {
}
