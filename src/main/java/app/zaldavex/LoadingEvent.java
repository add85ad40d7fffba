/*
 * Marker type with no members, so its implementers can be handled as BaseEvent.
 */
package app.zaldavex;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface LoadingEvent extends BaseEvent {
}
