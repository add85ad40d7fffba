/*
 * Marker interface extending BaseEvent, with no members of its own.
 */
package app.exchange6;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface DialogEvent extends BaseEvent {
}
