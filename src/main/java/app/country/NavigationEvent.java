/*
 * Marker interface grouping navigation events under BaseEvent; declares nothing.
 */
package app.country;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface NavigationEvent extends BaseEvent {
}
