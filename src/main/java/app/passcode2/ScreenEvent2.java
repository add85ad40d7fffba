/*
 * Marker interface grouping events under BaseEvent. It declares nothing.
 */
package app.passcode2;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
