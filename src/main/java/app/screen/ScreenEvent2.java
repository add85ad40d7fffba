/*
 * Adds no members; only types an event as a BaseEvent.
 */
package app.screen;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
