/*
 * Marker interface for settings UI events under UiEvent that declares no members.
 */
package app.settings;

import effects.UiEvent;

public interface SettingsEvent extends UiEvent {
}
