/*
 * Marker type with no members, so its implementers can be handled as BaseEvent.
 */
package settings;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface SettingsEvent extends BaseEvent {
}
