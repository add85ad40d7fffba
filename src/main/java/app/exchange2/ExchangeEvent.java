package app.exchange2;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker for the exchange result screen's events, which ExchangeEventHandler turns into analytics calls.
 */
public interface ExchangeEvent extends BaseEvent {
}
