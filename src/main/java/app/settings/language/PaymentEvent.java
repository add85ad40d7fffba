/*
 * Marker interface with no members that groups payment events under BaseEvent.
 */
package app.settings.language;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface PaymentEvent extends BaseEvent {
}
