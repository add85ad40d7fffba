/*
 * Empty BaseEvent subtype, implemented by DataEvent.
 */
package app.events2;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface DataEventType extends BaseEvent {
}
