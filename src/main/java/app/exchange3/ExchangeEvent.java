package app.exchange3;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker for the swap screen's events; it adds nothing to BaseEvent.
 */
public interface ExchangeEvent extends BaseEvent {
}
