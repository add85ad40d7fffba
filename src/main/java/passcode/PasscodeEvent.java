/*
 * Marker interface with no members that groups passcode events under BaseEvent.
 */
package passcode;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface PasscodeEvent extends BaseEvent {
}
