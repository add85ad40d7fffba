/*
 * Marker type for email-screen effects; it adds no members to UiEvent.
 */
package app.email;

import effects.UiEvent;

public interface ScreenEffect extends UiEvent {
}
