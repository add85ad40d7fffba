/*
 * Marker interface with no members that groups view events under BaseEvent.
 */
package app.exchange9;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ViewEvent extends BaseEvent {
}
