/*
 * Marker type for passcode-screen effects; it adds no members to effects.UiEvent.
 */
package app.passcode;

public interface AuthPasscodeEffect extends effects.UiEvent {
}
