/*
 * Empty BaseEvent subtype that groups this screen's events under one type.
 */
package app.buy;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
