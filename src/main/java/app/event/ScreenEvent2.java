/*
 * Marker type that places screen events under BaseEvent, adding no members.
 */
package app.event;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
