/*
 * Marker interface that makes these commands UiEvents without adding members.
 */
package app.earn;

import effects.UiEvent;

public interface ScreenCommand extends UiEvent {
}
