package app.exchange.order;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker for events that change the swap order's amount or fiat wallet.
 */
public interface SwapEvent extends BaseEvent {
}
