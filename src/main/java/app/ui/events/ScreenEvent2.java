/*
 * Marker interface with no members of its own, extending BaseEvent.
 */
package app.ui.events;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
