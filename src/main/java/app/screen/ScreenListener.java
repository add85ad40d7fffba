/*
 * Adds no members; it just extends UiEvent under another name.
 */
package app.screen;

import effects.UiEvent;

public interface ScreenListener extends UiEvent {
}
