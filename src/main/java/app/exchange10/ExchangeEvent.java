/*
 * Marker interface for exchange events under BaseEvent; it declares no members.
 */
package app.exchange10;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ExchangeEvent extends BaseEvent {
}
