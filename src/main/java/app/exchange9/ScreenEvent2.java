/*
 * Marker interface with no members that puts screen events under UiEvent.
 */
package app.exchange9;

import effects.UiEvent;

public interface ScreenEvent2 extends UiEvent {
}
