/*
 * Marker type for settings events; it adds no members to BaseEvent.
 */
package app.settings2;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface SettingsEvent extends BaseEvent {
}
