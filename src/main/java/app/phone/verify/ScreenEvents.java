/*
 * Marks these screen events as UI events and declares no members of its own.
 */
package app.phone.verify;

import effects.UiEvent;

public interface ScreenEvents extends UiEvent {
}
