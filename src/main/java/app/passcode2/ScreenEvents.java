/*
 * Marker interface that adds no members of its own to UiEvent.
 */
package app.passcode2;

import effects.UiEvent;

public interface ScreenEvents extends UiEvent {
}
