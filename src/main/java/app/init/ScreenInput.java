/*
 * Empty subtype of UiEvent that adds no members and only tags event types.
 */
package app.init;

import effects.UiEvent;

public interface ScreenInput extends UiEvent {
}
