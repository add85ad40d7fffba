package app.exchange.order;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker for user actions on the market order screen.
 */
public interface ExchangeAction extends BaseEvent {
}
