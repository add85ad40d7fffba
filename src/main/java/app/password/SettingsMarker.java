/*
 * Adds no members of its own; implementers become UiEvent instances through it.
 */
package app.password;

import effects.UiEvent;

public interface SettingsMarker extends UiEvent {
}
