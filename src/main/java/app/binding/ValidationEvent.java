/*
 * Marker interface with no members, grouping events under BaseEvent.
 */
package app.binding;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ValidationEvent extends BaseEvent {
}
