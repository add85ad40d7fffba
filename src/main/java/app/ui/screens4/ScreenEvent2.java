/*
 * Marker type placing screen events under BaseEvent.
 */
package app.ui.screens4;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
