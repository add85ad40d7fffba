/*
 * Marker interface extending BaseEvent, with no members of its own.
 */
package app.ui.shell;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ShellEvent extends BaseEvent {
}
