/*
 * Marker interface that ties settings events to BaseEvent and declares no members.
 */
package app.settings;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface SettingsBaseEvent extends BaseEvent {
}
