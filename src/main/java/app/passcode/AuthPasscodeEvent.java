/*
 * Marker type for passcode-screen events; it adds no members to BaseEvent.
 */
package app.passcode;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface AuthPasscodeEvent extends BaseEvent {
}
