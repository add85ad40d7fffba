/*
 * Marker type with no members of its own, tying its implementers to BaseEvent.
 */
package app.quariria;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface EmailEvent extends BaseEvent {
}
