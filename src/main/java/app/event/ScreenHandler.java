/*
 * Marker type that makes a screen handler a UiEvent, adding no members.
 */
package app.event;

import effects.UiEvent;

public interface ScreenHandler extends UiEvent {
}
