package app.kyc2;

import effects.UiEvent;

/**
 * Marker for the dashboard's UI events (StartGetVerified, which DashboardFragment handles); it adds no members.
 */
public interface BestExecutionToggleEvent extends UiEvent, FlowEvent {
}
