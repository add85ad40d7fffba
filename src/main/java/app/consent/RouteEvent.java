/*
 * Marker interface grouping route events under BaseEvent; declares nothing.
 */
package app.consent;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface RouteEvent extends BaseEvent {
}
