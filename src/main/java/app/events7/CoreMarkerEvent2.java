/*
 * Declares an empty subtype of BaseEvent, adding no members of its own.
 */
package app.events7;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface CoreMarkerEvent2 extends BaseEvent {
}
