/*
 * Marker type placing events such as SwapClickedEvent under BaseEvent.
 */
package app.convert;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface HomeEvent extends BaseEvent {
}
