package app.exchange.order;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker for the market order screen's events, which SwapViewModel.onEvent takes.
 */
public interface ChallengesEvent extends BaseEvent {
}
