/*
 * Groups staking events under the analytics tracker type without adding any members.
 */
package app.payments;

import app.analytics.AnalyticsTracker;

public interface StakingEvent extends AnalyticsTracker {}
