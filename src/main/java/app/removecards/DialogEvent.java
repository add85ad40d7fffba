/*
 * Marker event type for the dialog, adding nothing to BaseEvent.
 */
package app.removecards;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface DialogEvent
extends BaseEvent {
}
