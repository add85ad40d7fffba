/*
 * Marker type grouping the notification screen's events under BaseEvent.
 */
package app.ui.notify;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface NotificationEvent extends BaseEvent {
}
