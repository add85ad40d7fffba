/*
 * Marker interface that groups exchange-screen events under BaseEvent and declares no members.
 */
package app.exchange8;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ExchangeEvent extends BaseEvent {
}
