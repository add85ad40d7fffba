/*
 * Marker type for email-screen events; it adds no members to BaseEvent.
 */
package app.email;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ScreenEvent2 extends BaseEvent {
}
