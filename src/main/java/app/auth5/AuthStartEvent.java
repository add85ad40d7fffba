/*
 * Marker interface grouping AuthStart events under BaseEvent, with no members.
 */
package app.auth5;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface AuthStartEvent extends BaseEvent {
}
