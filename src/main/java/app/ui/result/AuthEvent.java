/*
 * Marker interface for auth events under BaseEvent; declares no members.
 */
package app.ui.result;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface AuthEvent extends BaseEvent {
}
