package app.kyc2;

import effects.UiEvent;

/**
 * Marker for UI events; it adds no members to UiEvent.
 */
public interface BestExecutionToggleEvent extends UiEvent {
}
